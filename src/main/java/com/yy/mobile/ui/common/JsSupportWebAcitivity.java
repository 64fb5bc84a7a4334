/*
 * Opens at the router path and shows the url extra in a new WebView with JavaScript on. The url
 * field is filled by the router's inject inside BaseActivity.onCreate, so it is read only after
 * super.onCreate returns.
 */
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.yy.mobile.android.arouter.facade.annotation.Autowired;
import com.yy.mobile.android.arouter.facade.annotation.Route;
import com.yy.mobile.ui.BaseActivity;

/**
 * Shows the page at the "url" extra in a WebView with JavaScript on.
 */
@Route(path = "/common/JsSupportWebAcitivity")
public class JsSupportWebAcitivity extends BaseActivity {

    @Autowired(name = "url")
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // A missing or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
