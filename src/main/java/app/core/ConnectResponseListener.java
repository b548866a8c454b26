package app.core;

import android.util.Log;

import com.GALVENEX.Connect;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The answer is a JSON array of stream addresses: they go into connect.urls, and Connect may then
 * launch the call.
 */
public class ConnectResponseListener implements Response.Listener<String> {
    public Connect connect;

    public ConnectResponseListener(Connect connect) {
        this.connect = connect;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<String> urls = new ArrayList<>();
        try {
            JSONArray list = new JSONArray(response);
            for (int i = 0; i < list.length(); i++) {
                urls.add(list.getString(i));
            }
        } catch (JSONException e) {
            Log.e("Connect", "stream list not understood", e);
            return;
        }
        connect.urls.addAll(urls);
        connect.readyToLaunch = true;
    }
}
