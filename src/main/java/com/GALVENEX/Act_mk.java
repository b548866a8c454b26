/*
 * Binds two buttons of layout act_mk to screen changes through one Navigator. Start opens Last_Act
 * and privacy opens Privacy.
 */
package com.GALVENEX;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.core.data.Navigator;

/**
 * Home screen: one button starts a call, the other shows the privacy policy.
 */
public class Act_mk extends AppCompatActivity {

    public Navigator navigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mk);

        // Created before the listeners are set, because they read it when clicked.
        navigator = new Navigator(this);
        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the next screen; this activity is not finished here.
                navigator.open(new Intent(Act_mk.this, Last_Act.class));
            }
        });
        findViewById(R.id.privacy_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.open(new Intent(Act_mk.this, Privacy.class));
            }
        });
    }
}
