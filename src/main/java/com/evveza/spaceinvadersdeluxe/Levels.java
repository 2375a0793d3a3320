/*
 * Runs the level-select screen. It locks the higher level buttons, asks a score server how far the
 * stored user has got, unlocks the levels that answer allows, and launches SpaceInvadersActivity
 * with the level the player picked. onCreate locks buttons 2 to 18, reads the user name from the
 * local database, enqueues a Retrofit call, and posts a Runnable that unlocks after 2000 ms; if
 * the server answers after that, onResponse runs the same Runnable again. Two fields carry the
 * shared state: unlockedLevel holds the server's answer for the Runnable, and nextlevel holds the
 * level to launch. The Runnable and the per-level click handlers write nextlevel, and onClick
 * reads it. signOut removes the stored user and opens the login screen.
 */
package com.evveza.spaceinvadersdeluxe;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//This whole activity is for showing different levels.

public class Levels extends AppCompatActivity {
    /**
     * Highest level the server reports as won for the stored user name. It keeps Java's default of
     * 0 until onResponse assigns it. Like any value outside 1 to 18, 0 matches no case in unlock,
     * so with no answer, a failed request or an out-of-range value only level 1 stays selectable.
     * The delayed unlock reads it once; if the answer lands later, onResponse stores it and runs
     * unlock again.
     */
    int unlockedLevel;
    /**
     * This unlocks up to unlockedLevel. It runs when the 2000 ms delay ends, and again from
     * onResponse if the server answers after that.
     */
    Runnable unlock;
    /**
     * Title of the selected level. onCreate sets it to level 1, unlock overwrites it with the next
     * unplayed level, and each startGame handler overwrites it with its own level, so the text
     * matches whichever of these ran last, just as nextlevel does.
     */
    TextView currentLevel;
    /**
     * Description paired with currentLevel, and every writer changes the two together. Its getTop
     * value is also the scroll target every startGame handler uses, which returns the ScrollView
     * to the description's start when another level is picked.
     */
    TextView levelDescription;
    /**
     * Header text, set once in onCreate to the fixed words Mission Control and not changed
     * afterwards.
     */
    TextView missionTop;
    /**
     * One MediaPlayer made from the raw tick sound in onCreate. Every startGame handler and
     * onClick call start on this same instance rather than creating a new player per tap.
     */
    MediaPlayer validated;
    /**
     * Button that starts the chosen mission. Only case 18 of unlock disables it and relabels it
     * Coming soon. Every startGame handler restores it to enabled, cyan and the begin text, so
     * picking any level after completion makes it usable again.
     */
    Button startMission;
    /**
     * ScrollView around the description text; the startGame handlers scroll it back each time they
     * replace that text.
     */
    ScrollView descriptionScroller;
    /**
     * Spinner shown while the level data is pending. Only unlock sets it to GONE, so onResponse
     * treats a GONE bar as proof that the delayed unlock has already run without the server value.
     */
    ProgressBar progressbar;
    /**
     * Buttons for levels 2 to 18; level 1 is picked through startGame and is never locked in this
     * class. Each button starts disabled with the inactive drawable and grey text, and unlock
     * turns a leading run of them active. Nothing in this class disables one again after that.
     */
    Button button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12, button13, button14, button15, button16, button17, button18;
    /**
     * Level that onClick will launch. It starts at 1 so the start button works before the server
     * answers. unlock sets it to unlockedLevel plus one, capped at 18, and each startGame handler
     * sets it to its own level. Every assignment stays within 1 to 18, the range onClick's switch
     * covers.
     */
    int nextlevel=1;
    /**
     * Intent for the game activity, created once in onCreate and reused by onClick. Each launch
     * overwrites the levelnumber extra on this same object before starting it.
     */
    Intent intent1;
    /**
     * Local database helper. It is opened and closed around each use: in onCreate to read the user
     * name for the request, and in signOut to read that name and delete it.
     */
    DBAdapter1 adapter;
    /**
     * Retrofit proxy for the score service, built in onCreate with a Gson converter so that
     * getScore's response body arrives as an Integer.
     */
    ApiForScore api;

    /**
     * Everything started here finishes later on the main thread. The score callback is delivered
     * after this method returns, and the unlock Runnable fires 2000 ms after posting, so both see
     * every field this method assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. First buttons 2..18 are locked, then level 1 is shown as the default,
        // then the server is asked, and buttons are unlocked when the delay ends, or later when the
        // answer comes. The unlock switch only ever enables, so it must run after the locking.
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below. Until the layout is set the lookups return
        // null, and the setEnabled calls that follow would throw NullPointerException.
        setContentView(R.layout.activity_levels);
        //the level number in form of int i is sent using an intent to the gameactivity which has the logic of load level for this purpose.
        intent1=new Intent(this,SpaceInvadersActivity.class);
        //colour become grey for the buttons with levels greater than the unlocked levels.
        //this button takes to the level number 2.
        button2=findViewById(R.id.button2);
        //setting the button disabled attribute.
        button2.setEnabled(false);
        //setting the background colour to the colour mentioned in the file named buttoninactive.xml file.
        button2.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        //setting the text color.
        button2.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to level number 3.
        button3=findViewById(R.id.button3);
        // button3 opens for any server answer from 2 to 18. Like button2, it is locked in three
        // steps: disabling blocks taps, while the inactive drawable and grey text only show the
        // lock. unlock reverses all three together.
        button3.setEnabled(false);
        button3.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button3.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 4.
        button4=findViewById(R.id.button4);
        // button4 opens for answers 3 to 18 and stays locked for 0, 1 and 2.
        button4.setEnabled(false);
        button4.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button4.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 5.
        button5=findViewById(R.id.button5);
        // button5 opens for answers 4 to 18. With an answer of exactly 4 it is the highest open
        // button and level 5 is preselected.
        button5.setEnabled(false);
        button5.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button5.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 6.
        button6=findViewById(R.id.button6);
        // button6 opens for answers 5 to 18 and stays grey and inert for anything lower.
        button6.setEnabled(false);
        button6.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button6.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 7.
        button7=findViewById(R.id.button7);
        // button7 opens for answers 6 to 18. An answer of 6 makes it the last open button.
        button7.setEnabled(false);
        button7.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button7.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 8.
        button8=findViewById(R.id.button8);
        // button8 opens for answers 7 to 18 and stays locked for 0 through 6.
        button8.setEnabled(false);
        button8.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button8.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 9.
        button9=findViewById(R.id.button9);
        // button9 opens for answers 8 to 18.
        button9.setEnabled(false);
        button9.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button9.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 10.
        button10=findViewById(R.id.button10);
        // button10 opens for answers 9 to 18. An answer of 9 leaves buttons 11 to 18 still grey.
        button10.setEnabled(false);
        button10.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button10.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 11.
        button11=findViewById(R.id.button11);
        // button11 opens for answers 10 to 18.
        button11.setEnabled(false);
        button11.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button11.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 12.
        button12=findViewById(R.id.button12);
        // button12 opens for answers 11 to 18 and stays locked for 0 through 10.
        button12.setEnabled(false);
        button12.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button12.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 13.
        button13=findViewById(R.id.button13);
        // button13 opens for answers 12 to 18.
        button13.setEnabled(false);
        button13.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button13.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 14.
        button14=findViewById(R.id.button14);
        // button14 opens for answers 13 to 18. With 13 it is the highest open button and level 14
        // is preselected.
        button14.setEnabled(false);
        button14.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button14.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 15.
        button15=findViewById(R.id.button15);
        // button15 opens for answers 14 to 18.
        button15.setEnabled(false);
        button15.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button15.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 16.
        button16=findViewById(R.id.button16);
        // button16 opens for answers 15 to 18 and stays locked for 0 through 14.
        button16.setEnabled(false);
        button16.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button16.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 17.
        button17=findViewById(R.id.button17);
        // button17 opens only for answers 16, 17 and 18.
        button17.setEnabled(false);
        button17.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button17.setTextColor(getResources().getColor(R.color.grey));
        //this button takes to the level number 18.
        button18=findViewById(R.id.button18);
        // button18 opens only for answers 17 and 18. It is the last one locked, so all seventeen
        // buttons from 2 to 18 are disabled before the request is sent. If no usable answer ever
        // arrives they stay that way, and only level 1 can be picked.
        button18.setEnabled(false);
        button18.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        button18.setTextColor(getResources().getColor(R.color.grey));
        //checking if the value received through the intent has changed.
        Intent intent = getIntent();
        if(intent.getStringExtra("passwordchanged")!=null){ //It means password has been changed. If it has not, it shall be null.
            // The extra is read a second time to get the text to show; the null check above
            // guarantees it is present here.
            String message = intent.getStringExtra("passwordchanged");
            // The wording comes entirely from whatever the starting screen put under
            // passwordchanged; this class adds nothing to it.
            Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
        }
        //casting the views in java.
        missionTop=findViewById(R.id.topofmissioncontrol);
        // unlock, onResponse and the click handlers use these fields without null checks, so all
        // of them are assigned here, before any of those can run.
        currentLevel=findViewById(R.id.currentlevel);
        levelDescription=findViewById(R.id.level_description);
        descriptionScroller=findViewById(R.id.description_scroller);
        startMission=findViewById(R.id.start_mission_button);
        // MediaPlayer.create returns a player that is already prepared, so the click handlers can
        // call start on it directly.
        validated=MediaPlayer.create(this,R.raw.ticksound);
        progressbar=findViewById(R.id.progressBar1);
        //setting text for the default charcaters that indicate that yet level 1 has been unlocked.
        currentLevel.setText(getResources().getString(R.string.level1_name));
        levelDescription.setText(getResources().getString(R.string.level1_description));
        //instantiating the object of the localdatabase.
        adapter=new DBAdapter1(this);
        //opening the database.
        adapter.open();
        // The header is a literal string here, while every level text on this screen comes from
        // string resources.
        missionTop.setText("Mission Control");
        // Create an instance of the ApiInterface.
        api = new Retrofit.Builder()
                .baseUrl(ApiForScore.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiForScore.class);
        //asking the server for the highest level the stored user has won.
        api.getScore(adapter.getname1())
                .enqueue(new Callback<Integer>() {
                    // Two orders are possible. If the answer comes first, say 3 after 800 ms, this
                    // only stores it, and the pending unlock reads 3 at 2000 ms and enables
                    // buttons 2 to 4. If the unlock fires first, it hides the bar and, with
                    // unlockedLevel still 0, enables nothing. An answer of 3 arriving afterwards
                    // then runs unlock again to do the same work.
                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {
                        // Retrofit on Android delivers this callback on the main thread, the same
                        // thread that runs the delayed Runnable, so the field needs no
                        // synchronization. An error status gives no body, and is handled as a
                        // failure.
                        if (response.body() == null) {
                            // Passing the server_error text as an IOException message sends an
                            // empty body down the same toast path as a network failure. The return
                            // stops before the null body is unboxed into the int field, which
                            // would throw NullPointerException.
                            onFailure(call, new IOException(getString(R.string.server_error)));
                            return;
                        }
                        // The Integer body is unboxed into the int field. Nothing clamps it, so a
                        // value above 18 or below 1 reaches unlock unchanged and matches no case
                        // there.
                        unlockedLevel = response.body();
                        // Writes the received level to standard output, which Android routes to
                        // the system log; it has no effect on the screen.
                        System.out.println(unlockedLevel);
                        // The delayed unlock hides the progress bar first, so a gone bar means
                        // it has already run without this value.
                        if (progressbar.getVisibility() == View.GONE) {
                            // run is called directly, not posted, so the unlocking happens
                            // synchronously inside this callback. The posted run has already
                            // fired, and because onResponse is the only place that assigns
                            // unlockedLevel, that earlier run saw 0 and changed nothing but the
                            // bar. This second run therefore applies the enables from the original
                            // locked state.
                            unlock.run();
                        }
                    }

                    // Retrofit calls this for network or conversion errors, and onResponse calls
                    // it directly for an empty body. It leaves unlockedLevel at 0, so unlock,
                    // whenever it runs, hides the bar and enables no button, and level 1 remains
                    // the only choice.
                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {
                        // The toast shows the throwable's own message, which in the empty-body
                        // case is the server_error string.
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        // The database was opened only so getname1 could supply the user name. That name is read
        // synchronously, as an argument, when the call is built, so closing here right after
        // enqueue does not affect the pending request.
        adapter.close();
        //waiting for the server answer before unlocking the buttons.
        new Handler().postDelayed(unlock = new Runnable() {
            // new Handler() in onCreate binds to the main looper, so run() may touch views
            // directly. The delay is a fixed 2000 ms and is not tied to the request finishing; a
            // result that arrives later runs this again from onResponse.
            @Override
            public void run() {
                //checking the unlocked level and changing the colour of the corresponding button associated with the level number.
                progressbar.setVisibility(View.GONE);
                // For a case value k from 1 to 17, unlock enables buttons 2 to k+1, shows level
                // k+1's texts and sets nextlevel to k+1. Each case lists all of its buttons and
                // ends in break, so exactly k buttons change. Case 18 also marks the game
                // complete. Any other value, including the default 0, matches nothing, so only the
                // bar is hidden.
                switch (unlockedLevel){
                    // The user has won level 1, so only button2 opens. The screen preselects level
                    // 2, so pressing start right away launches level 2 rather than replaying level
                    // 1.
                    case 1:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level2_name));
                        levelDescription.setText(getResources().getString(R.string.level2_description));
                        nextlevel=2;
                        break;
                    // Won up to level 2: buttons 2 and 3 open, two buttons in total, and level 3
                    // becomes the selection with nextlevel 3.
                    case 2:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level3_name));
                        levelDescription.setText(getResources().getString(R.string.level3_description));
                        nextlevel=3;
                        break;
                    // An answer of 3 opens buttons 2, 3 and 4 and preselects level 4, so the next
                    // start launches level 4.
                    case 3:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level4_name));
                        levelDescription.setText(getResources().getString(R.string.level4_description));
                        nextlevel=4;
                        break;
                    // An answer of 4 opens buttons 2 through 5, four buttons, and preselects level
                    // 5 with nextlevel 5.
                    case 4:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level5_name));
                        levelDescription.setText(getResources().getString(R.string.level5_description));
                        nextlevel=5;
                        break;
                    // An answer of 5 opens buttons 2 through 6 and preselects level 6. Like every
                    // case, it repeats the earlier buttons' lines instead of relying on
                    // fall-through, so each case is complete on its own.
                    case 5:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level6_name));
                        levelDescription.setText(getResources().getString(R.string.level6_description));
                        nextlevel=6;
                        break;
                    // An answer of 6 opens buttons 2 through 7, six buttons, and preselects level
                    // 7, replacing the default level 1 texts.
                    case 6:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level7_name));
                        levelDescription.setText(getResources().getString(R.string.level7_description));
                        nextlevel=7;
                        break;
                    // An answer of 7 opens buttons 2 through 8 and preselects level 8 with
                    // nextlevel 8.
                    case 7:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        button8.setEnabled(true);
                        button8.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button8.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level8_name));
                        levelDescription.setText(getResources().getString(R.string.level8_description));
                        nextlevel=8;
                        break;
                    // An answer of 8 opens buttons 2 through 9, eight buttons, and preselects
                    // level 9.
                    case 8:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        button8.setEnabled(true);
                        button8.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button8.setTextColor(getResources().getColor(R.color.cyan));
                        button9.setEnabled(true);
                        button9.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button9.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level9_name));
                        levelDescription.setText(getResources().getString(R.string.level9_description));
                        nextlevel=9;
                        break;
                    // An answer of 9 opens buttons 2 through 10 and preselects level 10; button10
                    // is the ninth button turned active in this case.
                    case 9:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        button8.setEnabled(true);
                        button8.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button8.setTextColor(getResources().getColor(R.color.cyan));
                        button9.setEnabled(true);
                        button9.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button9.setTextColor(getResources().getColor(R.color.cyan));
                        button10.setEnabled(true);
                        button10.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button10.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level10_name));
                        levelDescription.setText(getResources().getString(R.string.level10_description));
                        nextlevel=10;
                        break;
                    // An answer of 10 opens buttons 2 through 11, ten buttons, and preselects
                    // level 11 with nextlevel 11.
                    case 10:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        button8.setEnabled(true);
                        button8.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button8.setTextColor(getResources().getColor(R.color.cyan));
                        button9.setEnabled(true);
                        button9.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button9.setTextColor(getResources().getColor(R.color.cyan));
                        button10.setEnabled(true);
                        button10.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button10.setTextColor(getResources().getColor(R.color.cyan));
                        button11.setEnabled(true);
                        button11.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button11.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level11_name));
                        levelDescription.setText(getResources().getString(R.string.level11_description));
                        nextlevel=11;
                        break;
                    // An answer of 11 opens buttons 2 through 12 and preselects level 12, so a
                    // player who taps start at once goes to level 12.
                    case 11:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        button8.setEnabled(true);
                        button8.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button8.setTextColor(getResources().getColor(R.color.cyan));
                        button9.setEnabled(true);
                        button9.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button9.setTextColor(getResources().getColor(R.color.cyan));
                        button10.setEnabled(true);
                        button10.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button10.setTextColor(getResources().getColor(R.color.cyan));
                        button11.setEnabled(true);
                        button11.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button11.setTextColor(getResources().getColor(R.color.cyan));
                        button12.setEnabled(true);
                        button12.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button12.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level12_name));
                        levelDescription.setText(getResources().getString(R.string.level12_description));
                        nextlevel=12;
                        break;
                    // An answer of 12 opens buttons 2 through 13, twelve buttons, and preselects
                    // level 13 with nextlevel 13.
                    case 12:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        button8.setEnabled(true);
                        button8.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button8.setTextColor(getResources().getColor(R.color.cyan));
                        button9.setEnabled(true);
                        button9.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button9.setTextColor(getResources().getColor(R.color.cyan));
                        button10.setEnabled(true);
                        button10.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button10.setTextColor(getResources().getColor(R.color.cyan));
                        button11.setEnabled(true);
                        button11.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button11.setTextColor(getResources().getColor(R.color.cyan));
                        button12.setEnabled(true);
                        button12.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button12.setTextColor(getResources().getColor(R.color.cyan));
                        button13.setEnabled(true);
                        button13.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button13.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level13_name));
                        levelDescription.setText(getResources().getString(R.string.level13_description));
                        nextlevel=13;
                        break;
                    // An answer of 13 opens buttons 2 through 14 and preselects level 14.
                    case 13:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        button8.setEnabled(true);
                        button8.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button8.setTextColor(getResources().getColor(R.color.cyan));
                        button9.setEnabled(true);
                        button9.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button9.setTextColor(getResources().getColor(R.color.cyan));
                        button10.setEnabled(true);
                        button10.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button10.setTextColor(getResources().getColor(R.color.cyan));
                        button11.setEnabled(true);
                        button11.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button11.setTextColor(getResources().getColor(R.color.cyan));
                        button12.setEnabled(true);
                        button12.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button12.setTextColor(getResources().getColor(R.color.cyan));
                        button13.setEnabled(true);
                        button13.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button13.setTextColor(getResources().getColor(R.color.cyan));
                        button14.setEnabled(true);
                        button14.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button14.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level14_name));
                        levelDescription.setText(getResources().getString(R.string.level14_description));
                        nextlevel=14;
                        break;
                    // An answer of 14 opens buttons 2 through 15, fourteen buttons, and preselects
                    // level 15 with nextlevel 15.
                    case 14:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        button8.setEnabled(true);
                        button8.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button8.setTextColor(getResources().getColor(R.color.cyan));
                        button9.setEnabled(true);
                        button9.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button9.setTextColor(getResources().getColor(R.color.cyan));
                        button10.setEnabled(true);
                        button10.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button10.setTextColor(getResources().getColor(R.color.cyan));
                        button11.setEnabled(true);
                        button11.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button11.setTextColor(getResources().getColor(R.color.cyan));
                        button12.setEnabled(true);
                        button12.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button12.setTextColor(getResources().getColor(R.color.cyan));
                        button13.setEnabled(true);
                        button13.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button13.setTextColor(getResources().getColor(R.color.cyan));
                        button14.setEnabled(true);
                        button14.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button14.setTextColor(getResources().getColor(R.color.cyan));
                        button15.setEnabled(true);
                        button15.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button15.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level15_name));
                        levelDescription.setText(getResources().getString(R.string.level15_description));
                        nextlevel=15;
                        break;
                    // An answer of 15 opens buttons 2 through 16 and preselects level 16.
                    case 15:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        button8.setEnabled(true);
                        button8.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button8.setTextColor(getResources().getColor(R.color.cyan));
                        button9.setEnabled(true);
                        button9.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button9.setTextColor(getResources().getColor(R.color.cyan));
                        button10.setEnabled(true);
                        button10.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button10.setTextColor(getResources().getColor(R.color.cyan));
                        button11.setEnabled(true);
                        button11.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button11.setTextColor(getResources().getColor(R.color.cyan));
                        button12.setEnabled(true);
                        button12.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button12.setTextColor(getResources().getColor(R.color.cyan));
                        button13.setEnabled(true);
                        button13.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button13.setTextColor(getResources().getColor(R.color.cyan));
                        button14.setEnabled(true);
                        button14.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button14.setTextColor(getResources().getColor(R.color.cyan));
                        button15.setEnabled(true);
                        button15.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button15.setTextColor(getResources().getColor(R.color.cyan));
                        button16.setEnabled(true);
                        button16.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button16.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level16_name));
                        levelDescription.setText(getResources().getString(R.string.level16_description));
                        nextlevel=16;
                        break;
                    // An answer of 16 opens buttons 2 through 17, sixteen buttons, and preselects
                    // level 17 with nextlevel 17.
                    case 16:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        button8.setEnabled(true);
                        button8.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button8.setTextColor(getResources().getColor(R.color.cyan));
                        button9.setEnabled(true);
                        button9.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button9.setTextColor(getResources().getColor(R.color.cyan));
                        button10.setEnabled(true);
                        button10.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button10.setTextColor(getResources().getColor(R.color.cyan));
                        button11.setEnabled(true);
                        button11.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button11.setTextColor(getResources().getColor(R.color.cyan));
                        button12.setEnabled(true);
                        button12.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button12.setTextColor(getResources().getColor(R.color.cyan));
                        button13.setEnabled(true);
                        button13.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button13.setTextColor(getResources().getColor(R.color.cyan));
                        button14.setEnabled(true);
                        button14.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button14.setTextColor(getResources().getColor(R.color.cyan));
                        button15.setEnabled(true);
                        button15.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button15.setTextColor(getResources().getColor(R.color.cyan));
                        button16.setEnabled(true);
                        button16.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button16.setTextColor(getResources().getColor(R.color.cyan));
                        button17.setEnabled(true);
                        button17.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button17.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level17_name));
                        levelDescription.setText(getResources().getString(R.string.level17_description));
                        nextlevel=17;
                        break;
                    // An answer of 17 opens every button from 2 through 18 and preselects the last
                    // level, 18. This is the highest answer that still leaves a level to play.
                    case 17:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        button8.setEnabled(true);
                        button8.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button8.setTextColor(getResources().getColor(R.color.cyan));
                        button9.setEnabled(true);
                        button9.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button9.setTextColor(getResources().getColor(R.color.cyan));
                        button10.setEnabled(true);
                        button10.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button10.setTextColor(getResources().getColor(R.color.cyan));
                        button11.setEnabled(true);
                        button11.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button11.setTextColor(getResources().getColor(R.color.cyan));
                        button12.setEnabled(true);
                        button12.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button12.setTextColor(getResources().getColor(R.color.cyan));
                        button13.setEnabled(true);
                        button13.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button13.setTextColor(getResources().getColor(R.color.cyan));
                        button14.setEnabled(true);
                        button14.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button14.setTextColor(getResources().getColor(R.color.cyan));
                        button15.setEnabled(true);
                        button15.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button15.setTextColor(getResources().getColor(R.color.cyan));
                        button16.setEnabled(true);
                        button16.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button16.setTextColor(getResources().getColor(R.color.cyan));
                        button17.setEnabled(true);
                        button17.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button17.setTextColor(getResources().getColor(R.color.cyan));
                        button18.setEnabled(true);
                        button18.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button18.setTextColor(getResources().getColor(R.color.cyan));
                        currentLevel.setText(getResources().getString(R.string.level18_name));
                        levelDescription.setText(getResources().getString(R.string.level18_description));
                        nextlevel=18;
                        break;
                    // An answer of 18 means the last level is won, and every button opens. Instead
                    // of a next level, the screen shows the completed texts and the start button
                    // is switched off, because there is no level 19 in this class.
                    case 18:
                        button2.setEnabled(true);
                        button2.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button2.setTextColor(getResources().getColor(R.color.cyan));
                        button3.setEnabled(true);
                        button3.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button3.setTextColor(getResources().getColor(R.color.cyan));
                        button4.setEnabled(true);
                        button4.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button4.setTextColor(getResources().getColor(R.color.cyan));
                        button5.setEnabled(true);
                        button5.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button5.setTextColor(getResources().getColor(R.color.cyan));
                        button6.setEnabled(true);
                        button6.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button6.setTextColor(getResources().getColor(R.color.cyan));
                        button7.setEnabled(true);
                        button7.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button7.setTextColor(getResources().getColor(R.color.cyan));
                        button8.setEnabled(true);
                        button8.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button8.setTextColor(getResources().getColor(R.color.cyan));
                        button9.setEnabled(true);
                        button9.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button9.setTextColor(getResources().getColor(R.color.cyan));
                        button10.setEnabled(true);
                        button10.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button10.setTextColor(getResources().getColor(R.color.cyan));
                        button11.setEnabled(true);
                        button11.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button11.setTextColor(getResources().getColor(R.color.cyan));
                        button12.setEnabled(true);
                        button12.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button12.setTextColor(getResources().getColor(R.color.cyan));
                        button13.setEnabled(true);
                        button13.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button13.setTextColor(getResources().getColor(R.color.cyan));
                        button14.setEnabled(true);
                        button14.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button14.setTextColor(getResources().getColor(R.color.cyan));
                        button15.setEnabled(true);
                        button15.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button15.setTextColor(getResources().getColor(R.color.cyan));
                        button16.setEnabled(true);
                        button16.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button16.setTextColor(getResources().getColor(R.color.cyan));
                        button17.setEnabled(true);
                        button17.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button17.setTextColor(getResources().getColor(R.color.cyan));
                        button18.setEnabled(true);
                        button18.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                        button18.setTextColor(getResources().getColor(R.color.cyan));
                        //setting the text appropriately
                        //if the game is completed, disable the startgame button as there are no more levels to show.
                        currentLevel.setText(getResources().getString(R.string.completed));
                        levelDescription.setText(getResources().getString(R.string.completed_description));
                        // nextlevel is held at 18 rather than 19, so it stays inside the range
                        // that onClick's switch handles.
                        nextlevel=18;
                        // This is the only place in this class that turns the start button off.
                        // Choosing any level afterwards through a startGame handler turns it back
                        // on.
                        startMission.setEnabled(false);
                        startMission.setTextColor(getResources().getColor(R.color.grey));
                        startMission.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
                        // The label is a literal string, while the startGame handlers restore the
                        // begin_button resource text.
                        startMission.setText("Coming soon");
                }
            }
        }, 2000);
    }

    /**
     * Selects level 1, which is never locked here. It plays the tick, swaps in level 1's texts,
     * scrolls the description back, sets nextlevel to 1 and restores the start button. Tapping
     * start next launches level 1, even if completion had disabled start.
     */
    public void startGame(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level1_name));
        levelDescription.setText(getResources().getString(R.string.level1_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        // onClick reads this value; without it, start would still launch the level chosen before.
        nextlevel=1;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }
    /**
     * Selects level 2, which is reachable only after unlock enables button2 for an answer of 1 or
     * more. The handler does not check unlockedLevel itself; the disabled button is what keeps a
     * locked level from being picked.
     */
    public void startGame2(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level2_name));
        levelDescription.setText(getResources().getString(R.string.level2_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=2;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }

    /**
     * Selects level 3. nextlevel becomes 3, so the next onClick puts levelnumber 3 on the game
     * intent.
     */
    public void startGame3(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level3_name));
        levelDescription.setText(getResources().getString(R.string.level3_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=3;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }

    /**
     * Selects level 4. If this tap comes before the server answer and unlock then runs with a
     * higher value, unlock overwrites these texts and nextlevel with its own preselection.
     */
    public void startGame4(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level4_name));
        levelDescription.setText(getResources().getString(R.string.level4_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=4;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }

    /**
     * Selects level 5 and restores the start button's enabled state, cyan text, active drawable
     * and begin text. This only changes anything after case 18 of unlock has switched start off.
     */
    public void startGame5(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level5_name));
        levelDescription.setText(getResources().getString(R.string.level5_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=5;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }

    /**
     * Selects level 6. With nextlevel 6, onClick launches the game with levelnumber 6.
     */
    public void startGame6(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level6_name));
        levelDescription.setText(getResources().getString(R.string.level6_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=6;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }

    /**
     * Selects level 7, available once the server reports at least 6 levels won.
     */
    public void startGame7(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level7_name));
        levelDescription.setText(getResources().getString(R.string.level7_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=7;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }

    /**
     * Selects level 8, available once the server reports at least 7; nextlevel becomes 8.
     */
    public void startGame8(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level8_name));
        levelDescription.setText(getResources().getString(R.string.level8_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=8;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }

    /**
     * Selects level 9. Sound, texts, scroll, nextlevel and start button are updated in the same
     * order as in every other handler, so only the level number differs between them.
     */
    public void startGame9(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level9_name));
        levelDescription.setText(getResources().getString(R.string.level9_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=9;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }

    /**
     * Selects level 10, available once the server reports at least 9.
     */
    public void startGame10(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level10_name));
        levelDescription.setText(getResources().getString(R.string.level10_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=10;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }

    /**
     * Selects level 11. nextlevel 11 is then carried to the game as levelnumber 11.
     */
    public void startGame11(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level11_name));
        levelDescription.setText(getResources().getString(R.string.level11_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=11;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }

    /**
     * Selects level 12, available once the server reports at least 11.
     */
    public void startGame12(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level12_name));
        levelDescription.setText(getResources().getString(R.string.level12_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=12;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }

    /**
     * Selects level 13. Picking it after completion re-enables start, so level 13 can be replayed.
     */
    public void startGame13(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level13_name));
        levelDescription.setText(getResources().getString(R.string.level13_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=13;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }

    /**
     * Selects level 14, available once the server reports at least 13.
     */
    public void startGame14(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level14_name));
        levelDescription.setText(getResources().getString(R.string.level14_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=14;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }
    /**
     * Selects level 15; nextlevel becomes 15 for the next onClick.
     */
    public void startGame15(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level15_name));
        levelDescription.setText(getResources().getString(R.string.level15_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=15;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }
    /**
     * Selects level 16, available once the server reports at least 15.
     */
    public void startGame16(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level16_name));
        levelDescription.setText(getResources().getString(R.string.level16_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=16;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }
    /**
     * Selects level 17, available once the server reports at least 16.
     */
    public void startGame17(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level17_name));
        levelDescription.setText(getResources().getString(R.string.level17_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=17;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }
    /**
     * Selects level 18, the last one, available once the server reports at least 17. After
     * completion this is how level 18 can be replayed: it undoes the Coming soon state and sets
     * nextlevel to 18.
     */
    public void startGame18(View view) {
        validated.start();
        currentLevel.setText(getResources().getString(R.string.level18_name));
        levelDescription.setText(getResources().getString(R.string.level18_description));
        //make the description scroller scroll to the top. During level changes, the scroller must not remain scrolled somewhere else. So, this step is necessary.
        descriptionScroller.scrollTo(0, levelDescription.getTop());
        nextlevel=18;
        startMission.setEnabled(true);
        startMission.setTextColor(getResources().getColor(R.color.cyan));
        startMission.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
        startMission.setText(getResources().getString(R.string.begin_button));
    }
    /**
     * Signs the stored user out. The database is opened again because onCreate closed it, the row
     * for the current name is deleted, and the login screen is started.
     */
    public void signOut(View view){
        adapter.open();
        // The name is read and deleted while the database is open, so both calls must sit between
        // open and close.
        adapter.delete1(adapter.getname1());
        adapter.close();
        // This local intent1 shadows the field of the same name, so the game intent and its
        // levelnumber extra are left untouched.
        Intent intent1=new Intent(this, LoginActivity.class);
        // This activity is not finished here, so it stays on the back stack beneath the login
        // screen.
        startActivity(intent1);
    }

    /**
     * Launches the game for the current selection. It reads only nextlevel, not unlockedLevel, so
     * the level launched is whichever one unlock or the last startGame handler chose.
     */
    public void onClick(View v) {
        //this method implements the gamecontrolling logic according to the updated variable nextlevel.
        validated.start();
        // Each case puts its own number, equal to nextlevel, as levelnumber. Every assignment to
        // nextlevel in this class is between 1 and 18, so one case always matches and a tap always
        // starts the game.
        switch (nextlevel){
            case 1:
                // putExtra replaces any earlier levelnumber on the shared intent, so after
                // choosing level 5 and then level 1 the game receives 1, not 5.
                intent1.putExtra("levelnumber",1);
                // startActivity gets the same intent object on every tap; only the extra changes
                // between launches.
                startActivity(intent1);
                break;
            case 2:
                intent1.putExtra("levelnumber",2);
                startActivity(intent1);
                break;
            case 3:
                intent1.putExtra("levelnumber",3);
                startActivity(intent1);
                break;
            case 4:
                intent1.putExtra("levelnumber",4);
                startActivity(intent1);
                break;
            case 5:
                intent1.putExtra("levelnumber",5);
                startActivity(intent1);
                break;
            case 6:
                intent1.putExtra("levelnumber",6);
                startActivity(intent1);
                break;
            case 7:
                intent1.putExtra("levelnumber",7);
                startActivity(intent1);
                break;
            case 8:
                intent1.putExtra("levelnumber",8);
                startActivity(intent1);
                break;
            case 9:
                intent1.putExtra("levelnumber",9);
                startActivity(intent1);
                break;
            case 10:
                intent1.putExtra("levelnumber",10);
                startActivity(intent1);
                break;
            case 11:
                intent1.putExtra("levelnumber",11);
                startActivity(intent1);
                break;
            case 12:
                intent1.putExtra("levelnumber",12);
                startActivity(intent1);
                break;
            case 13:
                intent1.putExtra("levelnumber",13);
                startActivity(intent1);
                break;
            case 14:
                intent1.putExtra("levelnumber",14);
                startActivity(intent1);
                break;
            case 15:
                intent1.putExtra("levelnumber",15);
                startActivity(intent1);
                break;
            case 16:
                intent1.putExtra("levelnumber",16);
                startActivity(intent1);
                break;
            case 17:
                intent1.putExtra("levelnumber",17);
                startActivity(intent1);
                break;
            // Case 18 is reached from startGame18, or after unlock has handled an answer of 17 or
            // 18, since both of those answers leave nextlevel at 18.
            case 18:
                intent1.putExtra("levelnumber",18);
                startActivity(intent1);
                break;
        }
    }
}
