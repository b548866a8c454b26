/*
 * A plain Volley StringRequest for Connect's stream list that hands the method, address and both
 * listeners to the superclass.
 */
package app.core;

import com.GALVENEX.Connect;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The request for Connect's list of stream addresses.
 */
public class ConnectRequest extends StringRequest {
    public ConnectRequest(Connect connect, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
