/*
 * Loads the address from the "url" intent extra into a WebView. Backslashes are first turned into
 * forward slashes. The plain WebViewClient keeps followed links inside this WebView instead of
 * passing them to another app. Back closes the screen with the slide animation.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the document at the "url" extra.
 */
public class ViewDocActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_doc);
        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        // Each backslash becomes a forward slash; for example, "docs\a.pdf" becomes "docs/a.pdf".
        webView.loadUrl(getIntent().getStringExtra("url").replace("\\", "/"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
