package app.core;

import android.util.Log;

import app.core.data.DatabaseHelper;

import com.GALVENEX.Splash;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The config answer is a JSON array of rows, a row a JSON array of 50 strings. Row
 * Splash.DEFAULT_INDEX is saved in adview and loaded into AppConfig.
 */
public class SplashResponseListener implements Response.Listener<String> {
    public Splash splash;

    public SplashResponseListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(String response) {
        String[] values = new String[DatabaseHelper.COLUMNS];
        try {
            JSONArray row = new JSONArray(response).getJSONArray(Splash.DEFAULT_INDEX);
            for (int i = 0; i < values.length; i++) {
                values[i] = row.getString(i);
            }
        } catch (JSONException e) {
            Log.e("Splash", "config answer not understood", e);
            return;
        }
        splash.databaseHelper.replaceConfig(values);
        splash.loadAdConfig();
    }
}
