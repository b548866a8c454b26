/*
 * Stand-in for ExoPlayer 2.7's DefaultTrackSelector (not served here): it selects nothing.
 */
package c.d.b.a.n0;

import c.d.b.a.p0.d_2;

public class c_2 {
    public final d_2 bandwidthMeter;

    public c_2(d_2 bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }
}
