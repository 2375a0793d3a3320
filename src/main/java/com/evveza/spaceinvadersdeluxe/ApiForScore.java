/*
 * Declares a Retrofit form POST that sends a username and expects the reply to convert into a
 * single Integer score.
 */
package com.evveza.spaceinvadersdeluxe;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiForScore {
    String BASE_URL = System.getProperty("server.url", "https://scores-backend.example/");
    @FormUrlEncoded
    @POST("spacescore1.php")
    Call<Integer> getScore(@Field("username") String userName);}
