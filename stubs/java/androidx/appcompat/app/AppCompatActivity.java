/*
 * Stand-in for AppCompat's AppCompatActivity, which no registry here serves as a jar: the
 * platform Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
