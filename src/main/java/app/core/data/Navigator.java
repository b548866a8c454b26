package app.core.data;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens screens from the activity it was made for.
 */
public class Navigator {
    public Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    public void open(Intent intent) {
        activity.startActivity(intent);
    }
}
