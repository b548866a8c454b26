/*
 * Shows a splash screen and copies a row of the local "adview" table into AppConfig static fields.
 * It then builds a request address from an encoded string, appends the package name and sends it
 * as a Volley POST. Its response and error listeners receive this activity. Three seconds after
 * each resume it opens Act_mk if the terms were accepted, or PPsd otherwise. Pausing, destroying
 * or pressing back clears that pending step.
 */
package com.GALVENEX;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.core.SplashErrorListener;
import app.core.SplashResponseListener;
import app.core.data.AppConfig;
import app.core.data.DatabaseHelper;
import app.core.util.AppUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

public class Splash extends AppCompatActivity {
    /**
     * Only holds the delayed navigation posted in onResume, so removing all of its callbacks
     * cancels that step.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public DatabaseHelper databaseHelper;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the activity stays open. Only the pending
        // navigation is removed.
        ExitHelper.onExit();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.splash));
            window.setStatusBarColor(getResources().getColor(R.color.splash2));
        }
        databaseHelper = new DatabaseHelper(Splash.this);
        loadAdConfig();
        RequestQueue queue = AppUtils.getRequestQueue(this);
        // Substitution table: the prefix followed by the characters 161..320
        String fun = ")(*&^%$#~!";
        // Appends the characters 161 to 320, which gives a 170-character table.
        for (int i = 1; i <= 160; i++) {
            fun = fun + (char) (i + 160);
        }
        // Map each encoded character through the table onto the plain alphabet
        String lib = "";
        // Runs 49 times, for positions 0 to 48, so the encoded string needs at least 49
        // characters.
        for (int i = 0; i <= 48; i++) {
            // indexOf returns the first matching position, or -1 if the character is missing, in
            // which case the substring on the next line throws StringIndexOutOfBoundsException.
            int temp = fun.indexOf("\u00c2\u00ce\u00ce\u00ca\u00d6\u00d7\u00d7\u00ce\u00bf\u00bb\u00c7\u00c0\u00c9\u00cc\u00be\u00cc\u00bf\u00bb\u00c7((\u00d8\u00bd\u00c9\u00c7\u00d7\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9"
                    .substring(i, i + 1).charAt(0));
            // The position found must be below the 69-character length of the alphabet, or the
            // substring throws.
            lib = lib + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@:/.=?_".substring(temp, temp + 1);
        }
        // The decoded text is used as the address prefix, with the package name added to it.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, lib + getPackageName(), new SplashResponseListener(this), new SplashErrorListener(this));
        queue.add(stringRequest);
    }

    /**
     * Each row overwrites every field, so the last row wins, and an empty table leaves AppConfig
     * unchanged. Each row needs at least 50 columns, or getString throws. Column 14 is the privacy
     * policy address used by Privacy, and columns 48 and 49 form the base address used by Connect.
     */
    public final void loadAdConfig() {
        Cursor res = databaseHelper.getReadableDatabase().rawQuery("select * from adview", null);
        while (res.moveToNext()) {
            AppConfig.adColumn0 = res.getString(0);
            AppConfig.adColumn1 = res.getString(1);
            AppConfig.adColumn2 = res.getString(2);
            AppConfig.adColumn3 = res.getString(3);
            AppConfig.adColumn4 = res.getString(4);
            AppConfig.adColumn5 = res.getString(5);
            AppConfig.adColumn6 = res.getString(6);
            AppConfig.adColumn7 = res.getString(7);
            AppConfig.adColumn8 = res.getString(8);
            AppConfig.adColumn9 = res.getString(9);
            AppConfig.adColumn10 = res.getString(10);
            AppConfig.adColumn11 = res.getString(11);
            AppConfig.adColumn12 = res.getString(12);
            AppConfig.adColumn13 = res.getString(13);
            AppConfig.privacyPolicyUrl = res.getString(14);
            AppConfig.adColumn15 = res.getString(15);
            AppConfig.adColumn16 = res.getString(16);
            AppConfig.adColumn17 = res.getString(17);
            AppConfig.adColumn18 = res.getString(18);
            AppConfig.adColumn19 = res.getString(19);
            AppConfig.adColumn20 = res.getString(20);
            AppConfig.adColumn21 = res.getString(21);
            AppConfig.adColumn22 = res.getString(22);
            AppConfig.adColumn23 = res.getString(23);
            AppConfig.adColumn24 = res.getString(24);
            AppConfig.adColumn25 = res.getString(25);
            AppConfig.adColumn26 = res.getString(26);
            AppConfig.adColumn27 = res.getString(27);
            AppConfig.adColumn28 = res.getString(28);
            AppConfig.adColumn29 = res.getString(29);
            AppConfig.adColumn30 = res.getString(30);
            AppConfig.adColumn31 = res.getString(31);
            AppConfig.adColumn32 = res.getString(32);
            AppConfig.adColumn33 = res.getString(33);
            AppConfig.adColumn34 = res.getString(34);
            AppConfig.adColumn35 = res.getString(35);
            AppConfig.adColumn36 = res.getString(36);
            AppConfig.adColumn37 = res.getString(37);
            AppConfig.adColumn38 = res.getString(38);
            AppConfig.adColumn39 = res.getString(39);
            AppConfig.adColumn40 = res.getString(40);
            AppConfig.adColumn41 = res.getString(41);
            AppConfig.adColumn42 = res.getString(42);
            AppConfig.adColumn43 = res.getString(43);
            AppConfig.adColumn44 = res.getString(44);
            AppConfig.adColumn45 = res.getString(45);
            AppConfig.adColumn46 = res.getString(46);
            AppConfig.adColumn47 = res.getString(47);
            AppConfig.urlPrefix = res.getString(48);
            AppConfig.urlSuffix = res.getString(49);
        }
        // Closed after the loop, so an exception thrown inside it would leave the cursor open.
        res.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume, so a value written by PPsd is seen when this screen returns.
        AppUtils.preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // On a fresh install the key is missing, the default "" is returned, and the user is sent
        // to PPsd.
        String privacy = AppUtils.preferences.getString("Privacy", "");
        // onPause removes this Runnable, so leaving before 3 seconds cancels it and the next
        // resume starts a new 3-second wait. The value read above is fixed at the moment the
        // Runnable is posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (privacy.equals("accept")) {
                    // SINGLE_TOP reuses the target when it is already on top of the task rather
                    // than stacking a second copy.
                    startActivity(new Intent(Splash.this, Act_mk.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                } else {
                    startActivity(new Intent(Splash.this, PPsd.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }
            }
        }, 3000);
    }
}
