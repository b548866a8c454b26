/*
 * Stand-in for ExoPlayer 2.7's DefaultRenderersFactory (not served here): nothing is rendered.
 */
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
