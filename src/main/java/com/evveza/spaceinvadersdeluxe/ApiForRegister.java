package com.evveza.spaceinvadersdeluxe;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiForRegister {
    String BASE_URL = System.getProperty("server.url", "https://scores-backend.example/");
    /**
     * The field names, not the parameter names, decide what is sent: username, then password, then
     * email.
     */
    @FormUrlEncoded
    @POST("registerspaceinvaders.php")
    Call<List<User>> sendLoginRequest(@Field("usernameField") String balance,
                                      @Field("passwordField") String returnval,
                                      @Field("emailField") String returnval1);}
