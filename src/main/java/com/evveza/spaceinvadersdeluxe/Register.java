/*
 * A registration screen whose submit button stays disabled until the privacy box is checked. The
 * box is checked either by tapping it, through `submitActivate`, or by returning from
 * `PrivacyPolicy` with "checkbox" set to "1". Submitting checks the email, then sends username,
 * password and email through `ApiForRegister`. The first `User` in the reply carries the server's
 * message. Two exact texts report a taken username or email; any other reply stores the typed
 * username locally and opens `Levels`. The back button is ignored.
 */
package com.evveza.spaceinvadersdeluxe;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class Register extends AppCompatActivity {

    private AwesomeValidation awesomeValidation;
    MediaPlayer validated;
    ProgressBar loading;
    /**
     * The three `*Field` views are inputs; `usernameDisplay` and `emailDisplay` show the server's
     * conflict messages.
     */
    TextView usernameDisplay, emailDisplay, usernameField, emailField, passwordField;
    ApiForRegister api;
    Intent intent;
    CheckBox privacycheck;
    Button submitButton;

    DBAdapter1 adapter;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        usernameField = findViewById(R.id.username);
        emailField = findViewById(R.id.email);
        passwordField = findViewById(R.id.password);
        usernameDisplay = findViewById(R.id.usernamedisplay);
        emailDisplay = findViewById(R.id.emaildisplay);
        privacycheck = findViewById(R.id.privacycheck);
        submitButton = findViewById(R.id.submit);
        // The button starts grey and disabled, the same look `submitActivate` gives an unchecked
        // box.
        submitButton.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
        submitButton.setTextColor(getResources().getColor(R.color.grey));
        submitButton.setEnabled(false);

        intent = new Intent(this, Levels.class);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        adapter = new DBAdapter1(this);
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        validated = MediaPlayer.create(this, R.raw.entrancemusic);
        awesomeValidation.addValidation(this, R.id.email, Patterns.EMAIL_ADDRESS, R.string.emailerror);

        // When opened from `MainActivity` or `LoginActivity` this intent has no "checkbox" extra,
        // so the null check below skips the block.
        Intent i = getIntent();

        // Coming back from the privacy policy screen with consent given
        if (i.getStringExtra("checkbox") != null ) {
            // Only the value "1" pre-checks the box and enables submit; any other value leaves the
            // button disabled.
            if(i.getStringExtra("checkbox").equals("1")) {
                privacycheck.setChecked(true);
                submitButton.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
                submitButton.setTextColor(getResources().getColor(R.color.cyan));
                submitButton.setEnabled(true);
            }
        }


        loading = findViewById(R.id.progressBar1);
        loading.setVisibility(View.GONE);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiForRegister.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        api = retrofit.create(ApiForRegister.class);


    }

    public void onClick(View v) {
        // Old conflict messages are cleared before each attempt.
        usernameDisplay.setText("");
        emailDisplay.setText("");

        if (awesomeValidation.validate()) {
            validated.start();
            loading.setVisibility(View.VISIBLE);
            // Arguments go in this order: username, password, email.
            Call<List<User>> call = api.register(usernameField.getText().toString(), passwordField.getText().toString(), emailField.getText().toString());
            call.enqueue(new Callback<List<User>>() {
                @Override
                public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                    List<User> usersList = response.body();
                    // An error status gives no body, and is handled as a failure.
                    if (usersList == null || usersList.isEmpty()) {
                        onFailure(call, new IOException(getString(R.string.server_error)));
                        return;
                    }
                    String reply = usersList.get(0).getUsername();
                    // Matching is exact; every other reply is treated as a successful
                    // registration.
                    if (reply.equals("This username is already taken")) {
                        loading.setVisibility(View.GONE);

                        usernameDisplay.setText(reply);

                    } else if (reply.equals("There is already another account with this e-mail. Use the forgot password option.")) {
                        loading.setVisibility(View.GONE);

                        emailDisplay.setText(reply);

                    } else {


                        adapter.open();

                        adapter.deleteitall();

                        // Stores the typed username, not the server reply, as the only local name.
                        adapter.entername(usernameField.getText().toString());
                        // Runs after `entername`, so `getname1()` returns the name just stored,
                        // which is passed back with the value 1.
                        adapter.updateentry(adapter.getname1(), 1);
                        adapter.close();

                        // `Levels` gets the server reply, not the stored name, as "something".
                        intent.putExtra("something", reply);


                        startActivity(intent);

                    }

                }


                @Override
                public void onFailure(Call<List<User>> call, Throwable t) {
                    // Hides the spinner so the form can be used again.
                    loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The empty override keeps the back button from leaving; other screens are reached only
     * through `loginAccount` or `toPrivacyPolicy`.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Plays a tick that releases its own player when done, then opens `LoginActivity`.
     */
    public void loginAccount(View v) {

        MediaPlayer ticksound = MediaPlayer.create(this, R.raw.ticksound);
        ticksound.start();
        ticksound.setOnCompletionListener(MediaPlayer::release);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Runs when the box is tapped. Enabled state, background and text colour follow the checked
     * state each time, so unchecking disables submit again.
     */
    public void submitActivate(View v){
        if(privacycheck.isChecked())
        {
            submitButton.setEnabled(true);
            submitButton.setBackground(getResources().getDrawable(R.drawable.buttonbackground));
            submitButton.setTextColor(getResources().getColor(R.color.cyan));
        }
        else
        {
            submitButton.setEnabled(false);
            submitButton.setBackground(getResources().getDrawable(R.drawable.buttoninactive));
            submitButton.setTextColor(getResources().getColor(R.color.grey));
        }
    }
    /**
     * Opens the policy screen, whose submit comes back to `Register` with consent already given.
     */
    public void toPrivacyPolicy(View v){

        Intent intent = new Intent (this,PrivacyPolicy.class);
        startActivity(intent);

    }
}
