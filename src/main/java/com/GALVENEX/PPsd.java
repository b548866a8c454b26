/*
 * Shows the terms from a bundled HTML asset and asks for two checkboxes to be ticked. Accepting
 * writes "Privacy" = "accept" to the MyPrefs preferences, which Splash reads to skip this screen,
 * then opens Act_mk and clears the task. Back must be pressed twice within 2 seconds to exit.
 */
package com.GALVENEX;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.core.util.AppUtils;

public class PPsd extends AppCompatActivity {

    public long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // The field starts at 0, so the first press only shows the toast. For example, a press at
        // time t followed by one at t+1500 exits, because t+2000 is later than t+1500, while a
        // second press at t+2500 just shows the toast again.
        if (this.lastBackPressTime + 2000 > System.currentTimeMillis()) {
            ExitHelper.onExit();
            finishAffinity();
        } else {
            Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each toast starts a fresh 2-second window.
        this.lastBackPressTime = System.currentTimeMillis();
    }

    public WebView termsWebView;

    public CheckBox firstCheckBox, secondCheckBox;

    public Button acceptButton;

    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_uj);
        // Replaces the shared preferences held by AppUtils, as Splash.onResume also does.
        AppUtils.preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        prefsEditor = AppUtils.preferences.edit();

        termsWebView = findViewById(R.id.termsweb);
        acceptButton = findViewById(R.id.accept_button);
        firstCheckBox = findViewById(R.id.first_check);
        secondCheckBox = findViewById(R.id.second_check);

        termsWebView.loadUrl("file:///android_asset/ppandtu.html");
        termsWebView.getSettings().setJavaScriptEnabled(true);
        termsWebView.getSettings().setSaveFormData(true);
        termsWebView.getSettings().setBuiltInZoomControls(false);
        // Routes link loads through the client below so that pages open inside this WebView.
        termsWebView.setWebViewClient(new PolicyWebViewClient());
        acceptButton.setOnClickListener(new AcceptClickListener());
    }

    public class PolicyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the address here and returning true keeps navigation in this view rather
            // than handing it to another app.
            view.loadUrl(url);
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    public class AcceptClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (firstCheckBox.isChecked() && secondCheckBox.isChecked()) {
                prefsEditor.putString("Privacy", "accept");
                // apply() writes to disk in the background. The in-memory value is already updated
                // for Splash to read on its next resume.
                prefsEditor.apply();
                startActivity(new Intent(PPsd.this, Act_mk.class));
                // finishAffinity closes this activity and the ones below it in the task, so back
                // from Act_mk cannot return here.
                finishAffinity();
            } else {
                Toast.makeText(getApplicationContext(), "Check above options to continue", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
