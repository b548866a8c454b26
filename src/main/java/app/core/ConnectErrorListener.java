/*
 * Any failed Volley request this listener is attached to shows a short toast over the Connect
 * activity and then finishes that activity, so the user leaves the screen.
 */
package app.core;

import android.widget.Toast;

import com.GALVENEX.Connect;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed list request tells the user and closes Connect.
 */
public class ConnectErrorListener implements Response.ErrorListener {
    public Connect connect;

    public ConnectErrorListener(Connect connect) {
        this.connect = connect;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(connect, "Connection failed, please try again", Toast.LENGTH_SHORT).show();
        // The toast is made before finish so it still appears once the activity closes.
        connect.finish();
    }
}
