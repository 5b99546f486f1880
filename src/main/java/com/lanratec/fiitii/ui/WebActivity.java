/*
 * Hosts a JsBridge BridgeWebView that loads the URL passed in the "url_path" extra. The toolbar
 * shows the "title" extra when it is not blank and otherwise the page's own title. A progress bar
 * follows loading and hides at 100. The back key walks the web history before closing the
 * activity.
 */
package com.lanratec.fiitii.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityWebBinding;
import com.lanratec.fiitii.utils.StringUtil;
import com.lanratec.fiitii.widget.MyWebViewClient;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

public class WebActivity extends BaseActivity<ActivityWebBinding> {

    private BridgeWebView bridgeWebView;
    private String url_path="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        bridgeWebView = getBinding().bridgeWebView;
        initWebViewSettings();
        // Bridge messages from page scripts that name no registered handler are given to
        // DefaultHandler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.setWebViewClient(new MyWebViewClient(bridgeWebView));
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The extra is read again on every title callback, and a non-blank extra always
                // overrides page titles, even after in-page navigation.
                String getTitle = getIntent().getStringExtra("title");
                if (StringUtil.isBlank(getTitle)) {
                    getBinding().toolbarTitle.setText(title);
                } else {
                    getBinding().toolbarTitle.setText(getTitle);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                getBinding().progressBar.setProgress(progress);
                // Any value below 100 keeps the bar visible; only exactly 100 hides it.
                if (progress != 100) {
                    getBinding().progressBar.setVisibility(View.VISIBLE);
                } else {
                    getBinding().progressBar.setVisibility(View.GONE);
                }
            }
        });
        url_path = getIntent().getStringExtra("url_path");
        // With a missing or blank extra nothing is loaded and the view stays empty.
        if (!StringUtil.isBlank(url_path)) {
            bridgeWebView.loadUrl(url_path);
        }
        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
//webview后退拦截
    @Override
    public void onBackPressed() {
        // Back steps through the page history first; only when there is none does the activity
        // close.
        if (bridgeWebView.canGoBack())
            bridgeWebView.goBack();
        else
            super.onBackPressed();
    }

    private void initWebViewSettings() {
        // Debugging is switched on here but switched off again at the end of this method, so on
        // KitKat and later it ends up off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        bridgeWebView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        // NARROW_COLUMNS together with wide viewport and overview mode fits wide pages to the
        // screen width, and a text zoom of 100 keeps the page's own font size.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setTextZoom(100);
        webSettings.setUseWideViewPort(true);
        // Lets page scripts ask for new windows, paired with the automatic window opening allowed
        // above.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        // DOM storage and the database stay on even though the HTTP cache is bypassed.
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //关闭webview中缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This later call decides the final state, so remote WebView debugging is disabled.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, an HTTPS page may not load HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
