/*
 * Declares a Retrofit form POST that sends a username with an integer in the field s1 and parses
 * the reply as a list of User.
 */
package com.evveza.spaceinvadersdeluxe;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiForUpdate {
    String BASE_URL = System.getProperty("server.url", "https://scores-backend.example/");
    @FormUrlEncoded
    @POST("spacescoreupdate.php")
    Call<List<User>> updateScore(@Field("username") String userName,
                                 @Field("s1") Integer s1);}
