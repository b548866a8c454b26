package app.core;

import android.util.Log;

import com.GALVENEX.Splash;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed config request is only logged: the app goes on with the saved config.
 */
public class SplashErrorListener implements Response.ErrorListener {
    public Splash splash;

    public SplashErrorListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("Splash", "config request failed, keeping the saved config", error);
    }
}
