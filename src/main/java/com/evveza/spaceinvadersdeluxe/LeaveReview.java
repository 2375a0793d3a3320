/*
 * A screen asking the player for a store review. The top button plays a tick, opens the app's
 * store page through a `market:` URI, then schedules `Levels` ten seconds later. The other button
 * shows an interstitial ad if one has loaded, or otherwise goes straight to `Levels`. The ad
 * listener also opens `Levels` once the ad is closed.
 */
package com.evveza.spaceinvadersdeluxe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class LeaveReview extends AppCompatActivity {

    MediaPlayer validated;
    /**
     * Requested once in `onCreate`, and requested again after every failed load.
     */
    private InterstitialAd mInterstitialAd;
     ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_review);

        // This single tick-sound player is restarted on each button press.
        validated = MediaPlayer.create(this,R.raw.ticksound);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(getApplicationContext(), Levels.class);
                startActivity(intent);
            }


            @Override
            public void onAdFailedToLoad(int i) {
                // Prints the error code, then starts a fresh load so a later click may find an ad
                // ready.
                System.out.println(i);
                mInterstitialAd.loadAd((new AdRequest.Builder().build()));
            }
        });
    }
    public void topButtonClick(View v) {

        validated.start();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.evveza.spaceinvadersdeluxe"));
        // If no app can handle the `market:` URI, a `no_store` toast is shown and the delayed
        // `Levels` launch below still happens.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), R.string.no_store, Toast.LENGTH_SHORT).show();
        }
        // Levels is started ten seconds after the store opens, or fails to, whether or not the
        // user has come back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), Levels.class);
                startActivity(intent);
            }
        },10000);


    }
    public void toanIntersitial(View v) {
        validated.start();
        // `isLoaded()` is false while the ad is loading or after it failed, and either case goes
        // to `Levels` at once.
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        else {
            Intent i = new Intent(this,Levels.class);
            startActivity(i);
        }
  }





}
