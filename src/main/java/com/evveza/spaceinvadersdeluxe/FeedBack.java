/*
 * Starts with two choices: the left button opens LeaveReview. The right button, when its label is
 * the use_improvement string, hides the choice views and shows a text field and a submit button.
 * Submitting posts the locally stored name and the typed text through ApiFeedback, then returns to
 * Levels whether the request succeeds or fails. The adapter opened in onCreate stays open for the
 * life of the activity.
 */
package com.evveza.spaceinvadersdeluxe;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FeedBack extends AppCompatActivity {
    Button leftButton;
    Button rightButton;
    ImageView imageView;
    TextView feedbackText,feedbackTitle;
    MediaPlayer validated;
    EditText feedbackMatter;
    Button submitFeedback;
    ProgressBar loading;
    String username;
    DBAdapter1 adapter;
    ApiFeedback api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        leftButton = findViewById(R.id.leftbutton);
        rightButton = findViewById(R.id.rightbutton);
        imageView = findViewById(R.id.image);
        feedbackText = findViewById(R.id.feedback_text);
        feedbackTitle = findViewById(R.id.feedback_title);
        submitFeedback= findViewById(R.id.submit_feedback);
        feedbackMatter = findViewById(R.id.feedback_matter);

        validated = MediaPlayer.create(FeedBack.this,R.raw.ticksound);
        loading= findViewById(R.id.progressBar1);
        loading.setVisibility(View.GONE);
        // getname1 leaves the database open, which lets the second getname1 call in submitAction
        // still query. With several stored rows, the names come back joined without separators.
        adapter = new DBAdapter1(FeedBack.this);
        adapter.open();
        username = adapter.getname1();

        // GsonConverterFactory turns the reply into the String declared by sendFeedback, and this
        // one service instance is reused by every submit.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiFeedback.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();
        api = retrofit.create(ApiFeedback.class);
    }

    public void leftButtonClick(View v){
        validated.start();
        Intent intent = new Intent(FeedBack.this, LeaveReview.class);
        startActivity(intent);
    }

    public void rightButtonClick(View v){
        validated.start();
        // Only the improvement label triggers the switch; with any other label the tap just plays
        // the tick.
        if(rightButton.getText().equals(getResources().getString(R.string.use_improvement))){
            imageView.setVisibility(View.GONE);
            feedbackText.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            feedbackTitle.setText(getResources().getString(R.string.what_improvement));
            feedbackMatter.setVisibility(View.VISIBLE);
            feedbackMatter.requestFocus();
            submitFeedback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The spinner is shown before the call; enqueue runs the request in the background, and both
     * callbacks hide the spinner again.
     */
    public void submitAction(View v){
        loading.setVisibility(View.VISIBLE);
        validated.start();
        api.sendFeedback(adapter.getname1(),
                feedbackMatter.getText().toString()).enqueue(new retrofit2.Callback<String>() {


            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loading.setVisibility(View.GONE);
                // The toast shows the server's reply body exactly as returned.
                Toast.makeText(getApplicationContext(),response.body(),Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(),Levels.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure still leads to Levels, so the typed feedback is
                // dropped.
                loading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"Please make sure you're connected to the internet",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(),Levels.class);
                startActivity(intent);
            }
        });
    }


    /**
     * The empty override keeps the back button from leaving this screen.
     */
    @Override
    public void onBackPressed()
    {

    }
}
