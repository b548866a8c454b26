/*
 * Stand-in for ExoPlayer 2.7's DefaultBandwidthMeter (not served here): it measures nothing.
 */
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
