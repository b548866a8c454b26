package com.GALVENEX;

import app.core.util.AppUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Leaving the app drops the requests still pending in its request queue.
 */
public class ExitHelper {
    public static void onExit() {
        if (AppUtils.queue != null) {
            AppUtils.queue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }
}
