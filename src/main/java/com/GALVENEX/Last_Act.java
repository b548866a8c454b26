/*
 * Shows one button. Each tap plays a zoom animation, shows an indeterminate "Please wait" spinner,
 * and 1.5 seconds later hides it and opens Connect through Navigator.
 */
package com.GALVENEX;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.data.Navigator;
import app.core.util.AppUtils;

import com.kaopiz.kprogresshud.KProgressHUD;

public class Last_Act extends AppCompatActivity {

    public Navigator navigator;
    public ImageView callsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_kk);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.bottm));
        }
        callsButton = findViewById(R.id.calls);

        AppUtils.setFullScreen(this);

        // Built with this activity, and used for every open request from the button.
        navigator = new Navigator(this);
        callsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation zoom = AnimationUtils.loadAnimation(Last_Act.this, R.anim.click_zoom);
                v.startAnimation(zoom);
                // A new HUD is made on each tap, so quick taps show several spinners, and each is
                // dismissed by its own delayed Runnable.
                KProgressHUD progress = new KProgressHUD(Last_Act.this);
                progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progress.setLabel("Please wait");
                progress.setMaxProgress(100);
                progress.show();
                // Bound to the looper of the click thread, which is the main thread, so the
                // Runnable can touch views.
                final Handler handler1 = new Handler();
                // Each tap schedules its own Runnable. After 1500 ms it calls progress.dismiss()
                // and then opens Connect through navigator.
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        Intent intent = new Intent(Last_Act.this, Connect.class);
                        navigator.open(intent);
                    }
                }, 1500);
            }
        });
    }
}
