/*
 * Stand-in for ExoPlayer 2.7's TransferListener (not served here).
 */
package c.d.b.a.p0;

public interface y {
}
