/*
 * Stand-in for KProgressHUD (not served here), on a platform dialog with a spinner and a label.
 */
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Backs the HUD with a platform ProgressDialog that cannot be cancelled, and copies the max
 * progress to it only in show().
 */
public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    public final ProgressDialog dialog;
    public int maxProgress = 100;

    public KProgressHUD(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public KProgressHUD setStyle(Style style) {
        dialog.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        dialog.setMessage(label);
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        return this;
    }

    public KProgressHUD show() {
        dialog.setMax(maxProgress);
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
