package com.GALVENEX;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the host does: the launcher intent's activity, the main looper running in
 * real time past Splash's 3 s wait. Prints the screen it opened. Not part of mvn test; README
 * tells how to run it with -Dserver.origin.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        for (int waited = 0; waited < 3500; waited += 100) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent opened = shadowOf(activity).getNextStartedActivity();
        System.out.println(launcher.getSimpleName() + " opened "
                + (opened == null ? "nothing" : opened.getComponent().getShortClassName().substring(1)));
    }
}
