/*
 * A two-step password reset screen, where the submit button's label alone records which step is
 * active. The first click sends the email through `api.requestNewPassword`. If the server replies
 * that it mailed a password, the screen shows the password fields, locks the email and relabels
 * the button. The second click sends the email, the emailed password and the new password through
 * `apiForPass.changePassword`. On success, the local `DBAdapter1` record is replaced with the
 * reply and `Levels` is opened with a "passwordchanged" extra.
 */
package com.evveza.spaceinvadersdeluxe;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ForgotPassword extends AppCompatActivity {

    /**
     * Holds a single rule: the email field must match `Patterns.EMAIL_ADDRESS`. `validate()`
     * checks it on every click of both steps and shows `emailerror` when it fails.
     */
    private AwesomeValidation awesomeValidation;
    MediaPlayer validated;
    ProgressBar loading;
    /**
     * `emailField`, `passwordField` (the emailed password) and `newPasswordField` are inputs;
     * `emailDisplay` and `passwordDisplay` show server messages.
     */
    TextView passwordDisplay,emailDisplay,emailField,passwordField,newPasswordField;
    ApiForForgot api;
    ApiForPass apiForPass;
    /**
     * A single `Levels` intent, built in `onCreate`, which the change-password callback fills with
     * its extra before starting it.
     */
    Intent intent;
    Button submit;

    DBAdapter1 adapter;
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        passwordDisplay = findViewById(R.id.passworddisplay);
        emailField = findViewById(R.id.email);
        passwordField = findViewById(R.id.password);
        emailDisplay = findViewById(R.id.emaildisplay);
        newPasswordField = findViewById(R.id.newpassword);
        intent = new Intent(this,Levels.class);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        adapter = new DBAdapter1(this);

        // Both password inputs stay hidden until the server confirms it has mailed a new password.
        passwordField.setVisibility(View.GONE);
        newPasswordField.setVisibility(View.GONE);
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        // The same `MediaPlayer` is reused, playing entrance music each time validation passes.
        validated = MediaPlayer.create(this,R.raw.entrancemusic);
        awesomeValidation.addValidation(this, R.id.email, Patterns.EMAIL_ADDRESS, R.string.emailerror);
        loading = findViewById(R.id.progressBar1);
        loading.setVisibility(View.GONE);
        submit = findViewById(R.id.submit);


        // Two `Retrofit` instances are needed because each API interface carries its own
        // `BASE_URL`. Gson turns each response body into a `List<User>`.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiForForgot.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        api = retrofit.create(ApiForForgot.class);

        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl(ApiForPass.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiForPass = retrofit1.create(ApiForPass.class);

    }

    /**
     * The step is chosen by the button text rather than by a field, so a freshly created screen
     * always starts at the reset step.
     */
    public void onClick(View v){

        // After a successful first step the label is set to `change_password_text`, so every later
        // click takes the else branch below.
        if(submit.getText().equals(getResources().getString(R.string.reset_password_text)))
        {

            if (awesomeValidation.validate()) {
                validated.start();
                loading.setVisibility(View.VISIBLE);
                // The call runs asynchronously. Meanwhile the progress bar stays visible until a
                // callback hides it.
                Call<List<User>> call = api.requestNewPassword(emailField.getText().toString());
                call.enqueue(new Callback<List<User>>() {
                    @Override
                    public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                        List<User> usersList = response.body();
                        // An error status gives no body, and is handled as a failure.
                        if (usersList == null || usersList.isEmpty()) {
                            onFailure(call, new IOException(getString(R.string.server_error)));
                            return;
                        }
                        // The server places its message in the username of the first `User` in the
                        // list.
                        String reply = usersList.get(0).getUsername();


                        // Only an exact text match reveals the second step. A reply matching
                        // neither string leaves the screen unchanged.
                        if (reply.equals("A new password has been sent to your e-mail. Please copy your password from there, and then change your password here. Be sure to check your Spam folder as well")) {
                            passwordField.setVisibility(View.VISIBLE);
                            passwordDisplay.setVisibility(View.VISIBLE);

                            newPasswordField.setVisibility(View.VISIBLE);

                            emailDisplay.setText(reply);

                            // Disabling the email keeps the second step on the same address the
                            // password was mailed to.
                            emailField.setEnabled(false);
                            submit.setText(getResources().getString(R.string.change_password_text));

                            loading.setVisibility(View.GONE);
                        } else if (reply.equals("No account is registered with this email. Please check your e-mail address or Register.")) {

                            // The email is unknown, so the message is shown and the screen stays
                            // on the reset step.
                            emailDisplay.setText(reply);
                            loading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<User>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        // Shows the exception message, which for an empty or error body is the
                        // `server_error` string.
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }
        else
        {

            if (awesomeValidation.validate()) {
                validated.start();
                loading.setVisibility(View.VISIBLE);
                // Arguments go in this order: email, emailed password, new password.
                Call<List<User>> call = apiForPass.changePassword(emailField.getText().toString(), passwordField.getText().toString(), newPasswordField.getText().toString());
                call.enqueue(new Callback<List<User>>() {
                    @Override
                    public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                        List<User> usersList = response.body();
                        if (usersList == null || usersList.isEmpty()) {
                            onFailure(call, new IOException(getString(R.string.server_error)));
                            return;
                        }
                        String reply = usersList.get(0).getUsername();
                        // This reply means the emailed password was wrong. The message appears
                        // under that field and the screen stays on the change step.
                        if (reply.equals("Please check and copy the password sent to your e-mail to the Emailed Password Field.")) {

                            loading.setVisibility(View.GONE);
                            passwordDisplay.setText(reply);
                        } else {


                            // Any other reply counts as success. The table is cleared and the
                            // reply stored, in that order, between `open` and `close`.
                            adapter.open();

                            adapter.deleteitall();

                            adapter.entername(reply);

                            adapter.close();

                            // A success reply must hold at least two entries, because the second
                            // one's username becomes the "passwordchanged" extra.
                            intent.putExtra("passwordchanged", usersList.get(1).getUsername());


                            startActivity(intent);

                        }

                    }


                    @Override
                    public void onFailure(Call<List<User>> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }



        }
    }

    /**
     * Each click creates a new MediaPlayer for the tick sound, released when the sound ends.
     */
    public void loginAccount(View v){

        MediaPlayer ticksound = MediaPlayer.create(this, R.raw.ticksound);
        ticksound.start();
        ticksound.setOnCompletionListener(MediaPlayer::release);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }
    /**
     * Same tick-sound pattern as `loginAccount`, but it opens `Register`.
     */
    public void registerAccount(View v){

        MediaPlayer ticksound = MediaPlayer.create(this, R.raw.ticksound);
        ticksound.start();
        ticksound.setOnCompletionListener(MediaPlayer::release);
        Intent intent = new Intent(this, Register.class);
        startActivity(intent);
    }
    /**
     * Starts a new `ForgotPassword`, which begins again at the reset step because the step lives
     * in this instance's button label.
     */
    public void tryAgain(View v){

        MediaPlayer ticksound = MediaPlayer.create(this, R.raw.ticksound);
        ticksound.start();
        ticksound.setOnCompletionListener(MediaPlayer::release);
        Intent intent = new Intent(this, ForgotPassword.class);
        startActivity(intent);
    }
}
