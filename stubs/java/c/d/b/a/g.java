/*
 * Stand-in for ExoPlayer 2.7's DefaultRenderersFactory (not served here): nothing is rendered.
 */
package c.d.b.a;

import android.content.Context;

public class g {
    public final Context context;

    public g(Context context) {
        this.context = context;
    }
}
