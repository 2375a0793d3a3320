/*
 * A launcher screen that only routes the player. It checks the name stored by `DBAdapter1` and
 * opens `Levels` when the check passes, or `Register` otherwise.
 */
package com.evveza.spaceinvadersdeluxe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        DBAdapter1 adapter = new DBAdapter1(this);
            adapter.open();
            System.out.println("getname1 is:" + adapter.getname1());

            if (adapter.getname1() != "") {
                Intent intent = new Intent(this, Levels.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, Register.class);
                startActivity(intent);
            }

            // `startActivity` only schedules the launch, so the adapter is closed before
            // `onCreate` returns.
            adapter.close();
        }
    }
