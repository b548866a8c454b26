/*
 * Stand-in for ExoPlayer 2.7's DefaultTrackSelector (not served here): it selects nothing.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class DefaultTrackSelector {
    public final BandwidthMeter bandwidthMeter;

    public DefaultTrackSelector(BandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }
}
