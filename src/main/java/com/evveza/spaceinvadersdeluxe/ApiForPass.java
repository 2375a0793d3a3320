/*
 * Declares a Retrofit form POST that sends an email plus old and new passwords and parses the
 * reply as a list of User; BASE_URL follows the server.url system property when set.
 */
package com.evveza.spaceinvadersdeluxe;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiForPass {
    String BASE_URL = System.getProperty("server.url", "https://scores-backend.example/");
    @FormUrlEncoded
    @POST("spaceforgotpass.php")
    Call<List<User>> changePassword(@Field("emailField") String email,
                                    @Field("oldPasswordField") String oldPassword,
                                    @Field("newPasswordField") String newPassword);}
