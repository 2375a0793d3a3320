/*
 * Shows the end-of-level screen. It animates a progress bar up to the remaining lives and shows
 * the XP earned. It also reads the player name from the local database and asks a server for that
 * player's stored score. The score callback runs the upload Runnable, which shares the score,
 * level and username fields and sends the new level only when it beats the stored score. An
 * interstitial ad is preloaded here, and toInterstitial later decides between the feedback screen,
 * the ad and the level list.
 */
package com.evveza.spaceinvadersdeluxe;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

    public class ResultActivity extends AppCompatActivity {
        /**
         * progressBar shows the lives left; loading is hidden when the score request fails or once
         * an upload has been queued.
         */
        ProgressBar progressBar,loading;
        TextView scoreText;
        MediaPlayer validated;
        String username;
        ApiForUpdate api;
        int level;
        /**
         * Stays 0 until the server answers, so toInterstitial called before then takes the ad
         * path.
         */
        int score;
        ApiForScore apiForScore;
        Runnable upload;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_result);
            Intent intent = getIntent();
            // The lives left (default 1) are the screen's score: times 10 for XP and the progress
            // bar's target.
            int levelScore = intent.getIntExtra("lives", 1);
            // With the default 0 and score starting at 0, score < level cannot hold and nothing
            // uploads.
            level = intent.getIntExtra("level", 0);
            loading = findViewById(R.id.progressBar1);
            validated = MediaPlayer.create(this, R.raw.ticksound);

            DBAdapter1 db = new DBAdapter1(this);
            db.open();
            // The name is cached in a field because the database is closed at the end of onCreate,
            // before the upload runs.
            username = db.getname1();


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ApiForScore.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            apiForScore = retrofit.create(ApiForScore.class);
            // The reply is stored in score, which is used both by the level check and by
            // toInterstitial.
            Call<Integer> scoreCall = apiForScore.getScore(db.getname1());
            scoreCall.enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {
                    // An error status gives no body, so nothing is known to compare with: it is
                    // handled as a failure.
                    if (response.body() == null) {
                        // Calling onFailure directly makes a missing body share the same loader
                        // hiding and toast as a network error.
                        onFailure(call, new IOException(getString(R.string.server_error)));
                        return;
                    }
                    score = response.body();
                    System.out.println(score);
                    // upload is assigned after enqueue, but Retrofit delivers this callback later
                    // on the main thread, by which time onCreate has set it.
                    upload.run();
                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                    loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            // Once the score request has answered, upload the level if it beats the stored one.
            upload = new Runnable() {
                public void run() {
                    // The level is uploaded only when the fetched score is below it.
                    if (score < level) {
                        // A separate Retrofit instance is built because ApiForUpdate has its own
                        // base URL.
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(ApiForUpdate.BASE_URL)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        api = retrofit.create(ApiForUpdate.class);
                        // The reply's user list is ignored; only failures reach the user, as a
                        // toast.
                        Call<List<User>> call = api.updateScore(username, level);
                        call.enqueue(new Callback<List<User>>() {
                            @Override
                            public void onResponse(Call<List<User>> call, Response<List<User>> response) {

                            }

                            @Override
                            public void onFailure(Call<List<User>> call, Throwable t) {
                                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The loader is hidden as soon as the update is queued, not when the
                        // server answers.
                        loading.setVisibility(View.GONE);
                    }
                }
            };
                 progressBar = findViewById(R.id.tprogressBar);
            scoreText = findViewById(R.id.levelScore);
            // For example, 3 lives gives "30 XP gained".
            scoreText.setText((levelScore*10)+" XP gained. The Admiral thinks you're the best thing after sliced bread.");
            // Runs linearly from 0 to the lives count in 800 ms; with 3 lives the bar stops at 3
            // of the maximum set in the layout.
            ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 0, levelScore)
                    .setDuration(800);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            // Loading starts now so the ad may be ready by the time toInterstitial runs.
            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Closing the ad leads to the same level list as the path with no ad loaded.
                    Intent intent = new Intent(getApplicationContext(), Levels.class);
                    startActivity(intent);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Each failed load starts another, so a later call to toInterstitial may find
                    // an ad ready.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            db.close();

        }

        private InterstitialAd mInterstitialAd;

        /**
         * Plays the tick sound, then opens feedback when the fetched score is exactly 5, otherwise
         * shows the ad if loaded or goes straight to Levels.
         */
        public void toInterstitial(View view) {
            validated.start();
            if(score == 5){
            startActivity(new Intent(this,FeedBack.class));
            }

            else {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(this, Levels.class);
                    startActivity(intent);
                }
            }



        }

        @Override
        public void onBackPressed() {
            // Back navigation is disabled on this screen.
        }
    }
