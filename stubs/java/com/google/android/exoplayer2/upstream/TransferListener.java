/*
 * Stand-in for ExoPlayer 2.7's TransferListener (not served here).
 */
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
