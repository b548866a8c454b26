/*
 * Stand-in for Volley's StringRequest under its short name: hands on to the served Volley.
 */
package c.c.b.w;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class i extends StringRequest {
    public i(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
