package com.GALVENEX;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import b.i.b.d_2;

/**
 * Leaving the app drops the requests still pending in its request queue.
 */
public class ExitHelper {
    public static void onExit() {
        if (d_2.queue != null) {
            d_2.queue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }
}
