/*
 * Shows a web page in a WebView with JavaScript, DOM storage and cookies enabled, loading the
 * intent's "link" extra or a fixed default address. Back presses go to NavigationCallback mode 4,
 * the toolbar home button finishes the activity, and long presses are handled by LongPressBlocker.
 */
package com.melvaria.ffm2;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.android.material.appbar.MaterialToolbar;

import unnamed.AppDataStore;
import unnamed.BottomSheetActivity;
import unnamed.LongPressBlocker;
import unnamed.NavigationCallback;
import unnamed.SslWebViewClient;

public class ActivityWeb extends BottomSheetActivity {

    public static final int DEFAULT_ID = 0;

    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppDataStore appDataStore = AppDataStore.instance;
        appDataStore.applyTheme(this);
        setContentView(R.layout.web);

        MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        setToolbar(materialToolbar);
        getSupportActionBar().setTitle(getString(R.string.app_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = (WebView) findViewById(R.id.webView1);
        appDataStore.applyTopPadding(materialToolbar);
        appDataStore.applyContentPadding(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setDomStorageEnabled(true);
        // SslWebViewClient handles page navigation and loading callbacks in place of the default
        // client.
        webView.setWebViewClient(new SslWebViewClient());
        getOnBackPressedDispatcher().addCallback(this, new NavigationCallback(this, (byte) 4));
        webView.setOnLongClickListener(new LongPressBlocker());
        // Pages receive a fixed desktop browser user agent instead of the WebView default.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36");
        // The "link" extra takes priority, and the default page loads only when the extra is
        // absent.
        if (getIntent().hasExtra("link"))
            webView.loadUrl(getIntent().getStringExtra("link"));
        else
            webView.loadUrl("https://fantasy.premierleague.com/");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final AssetManager getAssets() {
        return getResources().getAssets();
    }
}
