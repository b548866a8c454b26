/*
 * Stand-in for ExoPlayer 2.7's DefaultBandwidthMeter (not served here): it measures nothing.
 */
package c.d.b.a.p0;

public class k implements d_2, y {
}
