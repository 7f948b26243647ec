/*
 * Shows a web page inside a WebView under a title bar. initView binds the views and calls
 * initWebView, which reads the "title" and "url" extras, sets up JavaScript and the two clients,
 * then loads the url or a bundled asset page. The WebViewClient shows the loading dialog when a
 * page starts and closes it when the page finishes or fails, and it appends each finished url to
 * pageUrls. On the Back key, onKeyDown uses that list to reload the previous url instead of
 * calling goBack.
 */
package com.welrania.qt.mvp.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IPresenter;

public class WebViewActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {
    private CommonTitleBar titleBar;
    private WebView webView;
    /**
     * Finished page urls in load order. onPageFinished appends to it and onKeyDown pops from it,
     * so the last entry is the page now shown.
     */
    private List<String> pageUrls = new ArrayList<>();
    private String url = "";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.titleBar);
        webView = findViewById(R.id.webView);
        titleBar.setListener(this);
        initWebView();
    }

    private void initWebView() {
        if (getIntent() != null) {
            // This extra only sets the first title; onReceivedTitle replaces it once the page
            // reports its own title.
            titleBar.getCenterTextView().setText(getIntent().getStringExtra("title"));
            url = getIntent().getStringExtra("url");
        }
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setInitialScale(150);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's title overwrites the title bar text on every page loaded.
                titleBar.getCenterTextView().setText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                return super.shouldOverrideUrlLoading(view, s);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Paired with closeLoading in onPageFinished and onReceivedError, so the dialog
                // closes whether the load succeeds or fails.
                ResponseDialog.showLoading(WebViewActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ResponseDialog.closeLoading();
                // The url is recorded after each completed load, including loads started from
                // onKeyDown.
                pageUrls.add(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                ResponseDialog.closeLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load; the page is not shown.
                handler.cancel();
            }

        });
        // If url is not a valid string per EmptyUtils, the bundled agreement.html asset is loaded
        // instead.
        if (EmptyUtils.isValidString(url)) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("file:///android_asset/agreement.html");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键且网页可以后退时，加载上一个网页
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                // Example: with pageUrls [A, B, C], url becomes B and both C and B are removed,
                // leaving [A]. Loading B then re-adds it through onPageFinished, giving [A, B].
                // With one entry or fewer, the key falls through to the default handling.
                if (pageUrls.size() > 1) {
                    String url = pageUrls.get(pageUrls.size() - 2);// 获取前一个网页地址
                    pageUrls.remove(pageUrls.size() - 1);// 删除当前网页地址
                    if (pageUrls.size() > 0) {
                        pageUrls.remove(pageUrls.size() - 1);// 删除前一个网页地址，加载完成后会重新记录
                    }
                    webView.loadUrl(url);
                    return true;
                }
            }
        }
        // Other keys, and Back when no earlier url is recorded, get the base activity's handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClicked(View v, int action, String title) {
        // Only action 2 closes the screen; other title bar actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    @Override
    public IPresenter createPresenter() {
        // No presenter is used here.
        return null;
    }

}
