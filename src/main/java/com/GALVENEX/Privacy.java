/*
 * Loads the privacy policy address that Splash copied from the database into a WebView, with a
 * loading dialog that cannot be cancelled. The dialog is shown again for each followed link and
 * dismissed when a page finishes. Setup runs in onPostCreate.
 */
package com.GALVENEX;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.core.data.AppConfig;

public class Privacy extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setContentView(R.layout.act_jn);
        // Indeterminate and not cancellable, so back does not close the dialog while a page loads.
        final ProgressDialog loading = ProgressDialog.show(this, "Loading", "Please wait...", true);
        loading.setCancelable(false);
        webView = findViewById(R.id.WebView);

        webView.getSettings().setJavaScriptEnabled(true);
        // Together with the wide viewport, this zooms the page out to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Shows the dialog again for each followed link, and onPageFinished hides it.
                loading.show();
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loading.dismiss();
            }
        });
        webView.loadUrl(AppConfig.privacyPolicyUrl);
    }
}
