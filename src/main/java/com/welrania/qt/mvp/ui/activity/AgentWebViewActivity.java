/*
 * Shows one web page in a web view under a title bar, taking the start URL and first title from
 * the launching Intent. Titles reported by the page then replace that title. A loading dialog is
 * shown for each page load, and every finished URL is appended to history. The back key walks that
 * list itself and reloads the previous URL, instead of relying only on the view's own back stack.
 */
package com.welrania.qt.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.just.agentweb.AgentWebView;
import com.welrania.cangzhou.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.ArrayList;
import java.util.List;

public class AgentWebViewActivity extends Activity implements
    CommonTitleBar.OnTitleBarListener {
  private List<String> history = new ArrayList<>();
  private String url = "";
  private CommonTitleBar titleBar;
  private AgentWebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_agent_web);
    initView(savedInstanceState);
  }

  public void initView(final Bundle savedInstanceState) {
    titleBar = this.findViewById(R.id.titleBar);
    webView = this.findViewById(R.id.agentWeb);
    titleBar.setListener(this);
    initWebView();
  }

  /**
   * Only action 2 is handled; every other title bar action is ignored.
   */
  @Override
  public void onClicked(View v, int action, String extra) {
    switch (action) {
      case 2: // 返回
        this.finish();
        break;
      default:
        break;
    }
  }

  /**
   * 初始化webview
   */
  private void initWebView() {
    // Without an Intent, url keeps its empty default and that empty string is what loadUrl
    // receives.
    if (getIntent() != null) {
      titleBar.getCenterTextView().setText(getIntent().getStringExtra("title"));
      url = getIntent().getStringExtra("url");
      getIntent().getIntExtra("page", -1);
    }
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDefaultFontSize(16);
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        titleBar.getCenterTextView().setText(title);
      }
    });
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels that load rather than proceeding with it.
        handler.cancel();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ResponseDialog.closeLoading();
        // Every finished URL is appended, including one reloaded by the back key, which is why
        // onKeyDown removes two entries before reloading.
        history.add(url);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ResponseDialog.showLoading(AgentWebViewActivity.this);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        ResponseDialog.closeLoading();
      }
    });
    webView.loadUrl(url);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // 是否触发按键为back键
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && history.size() > 1) {
      // Reached only with at least two recorded URLs. With history [A, B, C], jumpUrl is B and
      // both C and B are removed, leaving [A]. B is added back when its load finishes, giving [A,
      // B].
      String jumpUrl = history.get(history.size() - 2);
      history.remove(history.size() - 1);
      if (history.size() > 0) {
        history.remove(history.size() - 1);
      }
      webView.loadUrl(jumpUrl);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
