/*
 * Declares a Retrofit form POST that sends a user name and feedback text and reads the reply as a
 * string; BASE_URL follows the server.url system property.
 */
package com.evveza.spaceinvadersdeluxe;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiFeedback {
    String BASE_URL = System.getProperty("server.url", "https://scores-backend.example/");
    @FormUrlEncoded
    @POST("spacemailforfeedback.php")
    Call<String> sendFeedback(@Field("user") String userName,
                              @Field("feedbackMatter") String feedbackMatter);}
