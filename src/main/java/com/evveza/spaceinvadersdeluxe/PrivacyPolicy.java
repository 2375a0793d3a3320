/*
 * Shows the privacy policy. Its submit button opens `Register` with the "checkbox" extra set to
 * "1", which `Register` reads to tick the consent box and enable submitting.
 */
package com.evveza.spaceinvadersdeluxe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

    }

    public void onSubmit(View v){

        Intent intent = new Intent(this, Register.class);
        intent.putExtra("checkbox","1");
        startActivity(intent);

    }
}
