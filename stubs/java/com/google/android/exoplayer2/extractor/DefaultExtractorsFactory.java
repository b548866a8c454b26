/*
 * Stand-in for ExoPlayer 2.7's DefaultExtractorsFactory (not served here): nothing is decoded.
 */
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
