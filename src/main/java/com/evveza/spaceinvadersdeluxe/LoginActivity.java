/*
 * A login screen that checks the email format and then sends the email and password through
 * `ApiForLogin`. The server answers with a single `String`. Two exact texts are error messages,
 * shown under the email or password field. Any other text is taken as the player's name: it
 * becomes the only record in `DBAdapter1` and is passed to `Levels` as the "something" extra.
 * Failures of the call, or an empty body, appear as a toast.
 */
package com.evveza.spaceinvadersdeluxe;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivity extends AppCompatActivity {

    private AwesomeValidation awesomeValidation;
    MediaPlayer validated;
    ProgressBar loading;
    /**
     * `myemail` and `mypassword` are inputs; `emailDisplay` and `passwordDisplay` show the
     * server's error text under them.
     */
    TextView passwordDisplay,emailDisplay,myemail,mypassword;
    ApiForLogin api;
    Intent intent;

    DBAdapter1 adapter;
    private FirebaseAnalytics mFirebaseAnalytics;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        myemail = findViewById(R.id.email);
        mypassword = findViewById(R.id.password);
        passwordDisplay = findViewById(R.id.passworddisplay);
        emailDisplay = findViewById(R.id.emaildisplay);
        // Built once so the success callback only has to add the "something" extra before starting
        // it.
        intent = new Intent(this,Levels.class);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        adapter = new DBAdapter1(this);
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        // Entrance music played each time validation passes, reusing the same player.
        validated = MediaPlayer.create(this,R.raw.entrancemusic);
        // The only validation rule is the email pattern, so any password, including an empty one,
        // is sent.
        awesomeValidation.addValidation(this, R.id.email, Patterns.EMAIL_ADDRESS, R.string.emailerror);
        loading = findViewById(R.id.progressBar1);
        loading.setVisibility(View.GONE);

        // Gson converts the response body into the `String` that `Call<String>` expects.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiForLogin.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        api = retrofit.create(ApiForLogin.class);


    }

    public void onClick(View v){
        // Clearing both messages first keeps an old error from showing beside a new reply.
        emailDisplay.setText("");
        passwordDisplay.setText("");

        // When the email fails the pattern, `AwesomeValidation` marks the field and no request is
        // sent.
        if (awesomeValidation.validate()) {
            validated.start();
            loading.setVisibility(View.VISIBLE);
            Call<String> call = api.sendLoginRequest(myemail.getText().toString(),mypassword.getText().toString());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String reply = response.body();
                    // An error status gives no body, and is handled as a failure.
                    if (reply == null) {
                        onFailure(call, new IOException(getString(R.string.server_error)));
                        return;
                    }
                    // Matching is exact, so only these two server texts are treated as errors.
                    if(reply.equals("Password is wrong. Please try again or click Forgot Password option.")) {
                        loading.setVisibility(View.GONE);
                            passwordDisplay.setText(reply);

                    }
                    else if(reply.equals("No account with this email. Correct email or register.")) {
                        loading.setVisibility(View.GONE);
                            emailDisplay.setText(reply);

                    }
                    else {

                        // On success the table is opened, emptied, given the reply as the only
                        // name, then closed, and this order matters. Later, `MainActivity` reads
                        // that stored name to skip registration.
                        adapter.open();

                        adapter.deleteitall();

                        adapter.entername(reply);


                        adapter.close();

                        // The same name that was stored locally is passed on to `Levels`.
                        intent.putExtra("something",reply);

                        startActivity(intent);
                    }


                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Hides the spinner so the form can be used again, then shows the error text.
                    loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Plays a tick that releases its own player when it finishes, then opens `Register`.
     */
    public void registerAccount(View v){

        MediaPlayer ticksound = MediaPlayer.create(this, R.raw.ticksound);
        ticksound.start();
        ticksound.setOnCompletionListener(MediaPlayer::release);
        Intent intent = new Intent(this, Register.class);
        startActivity(intent);
    }
    /**
     * Same tick pattern as above, but opens `ForgotPassword`.
     */
    public void forgotPassword(View v){

        MediaPlayer ticksound = MediaPlayer.create(this, R.raw.ticksound);
        ticksound.start();
        ticksound.setOnCompletionListener(MediaPlayer::release);
        Intent intent = new Intent(this, ForgotPassword.class);
        startActivity(intent);
    }

}
