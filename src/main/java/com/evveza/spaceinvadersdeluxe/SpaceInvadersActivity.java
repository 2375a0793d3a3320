package com.evveza.spaceinvadersdeluxe;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The game screen. Levels starts it with the int extra "levelnumber"; the view loads that level at
 * the screen's size in pixels. The game runs only while this activity is resumed.
 */
public class SpaceInvadersActivity extends AppCompatActivity {

    SpaceInvadersView spaceInvadersView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        spaceInvadersView = new SpaceInvadersView(this, size.x, size.y,
                getIntent().getIntExtra("levelnumber", 1));
        setContentView(spaceInvadersView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        spaceInvadersView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        spaceInvadersView.pause();
    }
}
