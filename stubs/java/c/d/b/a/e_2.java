/*
 * Stand-in for ExoPlayer 2.7's DefaultLoadControl (not served here).
 */
package c.d.b.a;

public class e_2 {
}
