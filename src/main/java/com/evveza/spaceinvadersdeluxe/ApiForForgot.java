/*
 * Declares a Retrofit form POST that submits an email to request a new password and parses the
 * reply as a list of User.
 */
package com.evveza.spaceinvadersdeluxe;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiForForgot {
    String BASE_URL = System.getProperty("server.url", "https://scores-backend.example/");
    @FormUrlEncoded
    @POST("spaceforgotuser.php")
    Call<List<User>> requestNewPassword(@Field("emailField") String email);}
