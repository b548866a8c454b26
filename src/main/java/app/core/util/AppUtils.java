package app.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The app's shared state: the "MyPrefs" preferences, its one request queue and the full-screen
 * switch.
 */
public class AppUtils {
    public static SharedPreferences preferences;
    public static RequestQueue queue;

    /**
     * The app's one request queue, created and started on first use. When the system property
     * server.origin is set, every request goes to that origin with its path and query kept.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    String origin = System.getProperty("server.origin");
                    if (origin == null) {
                        return originalUrl;
                    }
                    try {
                        return origin + new URL(originalUrl).getFile();
                    } catch (MalformedURLException e) {
                        return originalUrl;
                    }
                }
            })));
            queue.start();
        }
        return queue;
    }

    /** Hides the status bar. */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
