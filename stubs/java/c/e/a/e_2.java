/*
 * Stand-in for KProgressHUD (not served here), on a platform dialog with a spinner and a label.
 */
package c.e.a;

import android.app.ProgressDialog;
import android.content.Context;

public class e_2 {
    public enum b_2 { SPIN_INDETERMINATE }

    public final ProgressDialog dialog;
    /** The largest progress value. */
    public int f = 100;

    public e_2(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    /** Sets the style. */
    public e_2 c(b_2 style) {
        dialog.setIndeterminate(style == b_2.SPIN_INDETERMINATE);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return this;
    }

    /** Sets the label. */
    public e_2 b(String label) {
        dialog.setMessage(label);
        return this;
    }

    /** Shows the HUD. */
    public e_2 d() {
        dialog.setMax(f);
        dialog.show();
        return this;
    }

    /** Dismisses the HUD. */
    public void a() {
        dialog.dismiss();
    }
}
