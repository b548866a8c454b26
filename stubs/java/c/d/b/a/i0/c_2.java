/*
 * Stand-in for ExoPlayer 2.7's DefaultExtractorsFactory (not served here): nothing is decoded.
 */
package c.d.b.a.i0;

public class c_2 {
}
