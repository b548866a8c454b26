/*
 * Shows a "Connecting..." typing animation and a 5-second countdown while a GET request goes to an
 * address built from AppConfig.urlPrefix and AppConfig.urlSuffix. Its response and error listeners
 * both receive this activity. When the countdown ends, if readyToLaunch is true and no launch is
 * pending, then after one more second a random entry of urls is passed to Calls and this screen
 * closes. Back, pause and destroy each cancel the countdown and finish.
 */
package com.GALVENEX;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import app.core.ConnectErrorListener;
import app.core.ConnectRequest;
import app.core.ConnectResponseListener;
import app.core.data.AppConfig;
import app.core.util.AppUtils;
import app.core.util.UrlBuilder;

import com.GALVENEX.typewriter.Typewriter;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.Random;

public class Connect extends Activity {
    public Handler thumbnailsHandler = new Handler();

    /**
     * Cleared in onCreate before the request is sent. The launch step reads an index up to 43, so
     * the list needs at least 44 entries by then, or get throws IndexOutOfBoundsException.
     */
    public ArrayList<String> urls = new ArrayList<>();
    public int maxIndex;
    public int randomIndex;
    public TextView timerText;
    public CountDownTimer countDownTimer;
    /**
     * Nothing happens at the end of the countdown unless this is true by then. Back press sets it
     * to false.
     */
    public Boolean readyToLaunch = false;
    /**
     * Set before the delayed launch is posted, so a second onFinish cannot post another one.
     */
    public Boolean launching = false;
    /**
     * Built when the field is initialised, so AppConfig must already hold both parts, which
     * Splash.loadAdConfig copies from the database.
     */
    public String baseUrl = AppConfig.urlPrefix + AppConfig.urlSuffix;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.bottm));
        }
        AppUtils.setFullScreen(this);

        timerText = findViewById(R.id.timer_txt);
        Typewriter textViewtypewriter = findViewById(R.id.countdown);
        // At 280 ms per character, the 13 characters of "Connecting..." take about 3.6 seconds to
        // appear.
        textViewtypewriter.setCharacterDelay(280);
        // Restart the typing animation with the new text
        textViewtypewriter.text = "Connecting...";
        textViewtypewriter.index = 0;
        textViewtypewriter.setText("");
        // Removing any pending characterAdder first means only one runnable adds characters, and
        // it restarts from index 0 with empty text.
        textViewtypewriter.handler.removeCallbacks(textViewtypewriter.characterAdder);
        textViewtypewriter.handler.postDelayed(textViewtypewriter.characterAdder, textViewtypewriter.delay);

        urls.clear();
        String fullUrl = UrlBuilder.build(baseUrl);
        Log.d("gggg", "getThumbsList_glitter: " + fullUrl);
        ConnectRequest stringRequest = new ConnectRequest(this, Request.Method.GET, fullUrl, new ConnectResponseListener(this), new ConnectErrorListener(this));
        AppUtils.getRequestQueue(this).add(stringRequest);
        // The timer runs 5000 ms and ticks every 1000 ms. onTick shows whole seconds left by
        // integer division, so 4980 ms shows 4.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                timerText.setText("00:00");
                if (!launching && readyToLaunch) {
                    launching = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            maxIndex = 43;
                            // nextInt(44) returns a value from 0 to 43 inclusive.
                            randomIndex = new Random().nextInt(maxIndex + 1);
                            launching = false;
                            Intent intent = new Intent(Connect.this, Calls.class);
                            intent.putExtra("Random", urls.get(randomIndex));
                            startActivity(intent);
                            finish();
                        }
                    }, 1000);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 is handled, and RESULT_OK is set whatever resultCode was returned.
        if (requestCode == 100) {
            // Set the result as OK
            setResult(Activity.RESULT_OK, new Intent());
        }
    }

    @Override
    public void onBackPressed() {
        launching = false;
        readyToLaunch = false;
        if (countDownTimer != null) {
            countDownTimer.cancel(); // Dismiss the timer
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel(); // Dismiss the timer
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause during the countdown cancels it and closes this screen, so a later onFinish
        // cannot launch Calls.
        if (countDownTimer != null) {
            countDownTimer.cancel(); // Dismiss the timer
        }
        finish();
    }
}
