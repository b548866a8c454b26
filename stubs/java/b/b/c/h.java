/*
 * Stand-in for AppCompat's AppCompatActivity (under its short name), which no registry here
 * serves: the platform Activity.
 */
package b.b.c;

import android.app.Activity;

public class h extends Activity {
}
