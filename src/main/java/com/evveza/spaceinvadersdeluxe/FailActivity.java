/*
 * Displays the message passed in the extramessage extra and prepares an interstitial ad. Tapping
 * the button plays a tick, then shows the ad if it has loaded or otherwise goes straight to
 * Levels. Closing the ad also opens Levels, and back presses do nothing.
 */
package com.evveza.spaceinvadersdeluxe;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class FailActivity extends AppCompatActivity {

    TextView specialMessage;
    MediaPlayer validated;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fail);

        specialMessage = findViewById(R.id.specialmessage);
        validated = MediaPlayer.create(FailActivity.this,R.raw.ticksound);
        Intent intent = getIntent();


        specialMessage.setText(intent.getStringExtra("extramessage"));

        MobileAds.initialize(this, "ca-app-pub-0000000000000000" +
                "~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdClosed(){


                Intent intent = new Intent(getApplicationContext(),Levels.class);
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int i){
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }

    /**
     * When the ad has not finished loading, the tap skips it instead of waiting.
     */
    public void toInterstitial(View v){
        validated.start();
        if(mInterstitialAd.isLoaded()) {mInterstitialAd.show();}
        else{
            startActivity(new Intent(FailActivity.this,Levels.class));}
    }

    /**
     * The empty override keeps the back button from leaving this screen.
     */
    @Override
    public void onBackPressed()
    {
    }
}
