/*
 * Web screen titled from the weburl_title extra that loads the url extra into its WebView;
 * subclasses may swap the layout.
 */
package com.dradelia.app.web;

import android.webkit.WebView;

import com.dradelia.app.R;
import com.dradelia.app.base.SimpleActivity;

public class MyWebviewActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected String getTitleStrText() {
        return getIntent().getStringExtra("weburl_title");
    }

    @Override
    protected void initEventAndData() {
        ((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("url"));
    }
}
