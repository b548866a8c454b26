/*
 * Stand-in for ExoPlayer 2.7's ExtractorMediaSource (not served here): a media address and the
 * factory that opens it. The event handler and listener are ExoPlayer's optional ones; none is
 * given here.
 */
package c.d.b.a.l0;

import android.net.Uri;
import android.os.Handler;

import c.d.b.a.i0.c_2;
import c.d.b.a.p0.m;

public class d_2 {
    public final Uri uri;
    public final m dataSourceFactory;

    public d_2(Uri uri, m dataSourceFactory, c_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
