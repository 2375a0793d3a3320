/*
 * Declares a Retrofit form POST that sends an email and password for login, with the reply
 * converted to a plain string.
 */
package com.evveza.spaceinvadersdeluxe;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiForLogin {
    String BASE_URL = System.getProperty("server.url", "https://scores-backend.example/");
    @FormUrlEncoded
    @POST("spacelogin1.php")
    Call<String> sendLoginRequest(@Field("myemail") String email,
                                   @Field("mypassword") String password);}
