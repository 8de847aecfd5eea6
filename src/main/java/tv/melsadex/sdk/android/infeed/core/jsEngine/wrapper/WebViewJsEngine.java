/*
 * Runs JavaScript in a CleanWebview that is created and used only on the main looper. The
 * constructor posts the WebView setup and evaluateScript posts each script to the same handler, so
 * setup runs first and scripts run in the order they were submitted.
 */
package tv.melsadex.sdk.android.infeed.core.jsEngine.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.sdk.android.engine.ui.view.viewUtils.CleanWebview;
import tv.melsadex.sdk.android.engine.web.commander.webview.ChromeClient;
import tv.melsadex.sdk.android.infeed.core.jsEngine.JSEngine;
import tv.melsadex.sdk.android.infeed.core.jsEngine.JsCommand;
import tv.melsadex.sdk.android.utils.DefaultWebViewClient;
import tv.melsadex.sdk.android.utils.DeviceAndContext;

public final class WebViewJsEngine implements JSEngine {
  public CleanWebview webView;
  public final Context context;
  public final boolean debuggable;
  public final Handler handler;

  public WebViewJsEngine(final Context context, final boolean debuggable) {
    this.context = context;
    this.debuggable = debuggable;
    handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable() {
      @Override
      public void run() {
        webView = new CleanWebview(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        DeviceAndContext.initialize(context);
        settings.setUserAgentString(DeviceAndContext.userAgent);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // This client acts once: after the first page finishes, it is replaced by a plain
        // DefaultWebViewClient.
        webView.setWebViewClient(new DefaultWebViewClient() {
          @Override
          public void onPageFinished(WebView view, String url) {
            webView.setWebViewClient(new DefaultWebViewClient());
          }
        });

        // This static setting applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(debuggable);
        webView.setWebChromeClient(new ChromeClient(true));
      }
    });
  }

  @Override
  public void evaluateScript(final String script) {
    // contains is case-sensitive, so both names are listed to keep visibility scripts out of the
    // debug log.
    if (!script.contains("assetVisibilityChange") && !script.contains("visibilityChange")) {
      ConsoleLog.debug("JSEngine", "---->" + script);
    }

    handler.post(new Runnable() {
      @Override
      public void run() {
        // The null callback discards whatever result the script returns.
        webView.evaluateJavascript(script, null);
      }
    });
  }

  @Override
  public void evaluateCommand(JsCommand command) {
    // The command's state string is passed on as the script itself.
    evaluateScript(command.state);
  }
}
