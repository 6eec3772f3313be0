/*
 * Fills the title and page from mBundle in init(), where BasesActivity has already ensured a
 * Bundle exists even with no extras.
 */
package co.telnofen.shangcheng.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.base.BasesActivity;

/**
 * Shows the bundle's "title" over a WebView that loads its "url".
 */
public class WebActivity extends BasesActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        TextView tvTitle = findViewById(R.id.tv_title);
        // A missing title gives null, and TextView shows null as empty text, as the no-url test
        // expects.
        tvTitle.setText(mBundle.getString("title"));
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link loads inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(mBundle.getString("url", "about:blank"));
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
