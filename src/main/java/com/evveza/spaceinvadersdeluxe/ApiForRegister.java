package com.evveza.spaceinvadersdeluxe;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiForRegister {
    String BASE_URL = System.getProperty("server.url", "https://scores-backend.example/");
    /**
     * Posts the username, password and email. The reply is parsed as a list of User.
     */
    @FormUrlEncoded
    @POST("registerspaceinvaders.php")
    Call<List<User>> register(@Field("usernameField") String username,
                              @Field("passwordField") String password,
                              @Field("emailField") String email);}
