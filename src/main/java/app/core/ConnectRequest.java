package app.core;

import com.GALVENEX.Connect;
import com.android.volley.Response;

import c.c.b.w.i;

/**
 * The request for Connect's list of stream addresses.
 */
public class ConnectRequest extends i {
    public ConnectRequest(Connect connect, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
