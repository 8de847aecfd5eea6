/*
 * Reacts to web page loading events for a WebViewFragment. Progress updates fill the fragment's
 * progress bar, and the bar is hidden when loading finishes. When the share handler holds an
 * article, a script is then injected that routes the page's share buttons to
 * ShareListener.onClick. Title changes fill the header only when the display settings supply no
 * toolbar title. Every view access goes through the fragment's binding and is skipped when the
 * binding or view is null.
 */
package app.ui.webview;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.WfWebViewBinding;

import ch.valneza.disco.ui.screens.webView.WebViewFragment;
import ch.valneza.unity.sdk.model.data.UnityArticle;
import ch.valneza.unity.ui.base.misc.extensions.ViewExtensionKt;
import ch.valneza.unity.ui.feature.webview.OnPageLoadListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PageLoadListener implements OnPageLoadListener {

    @NotNull
    public final WebViewFragment fragment;

    public PageLoadListener(@NotNull WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        WfWebViewBinding binding = WebViewFragment.access$getBinding(fragment);
        ProgressBar progressBar = binding != null ? binding.progressBar : null;
        if (progressBar != null) {
            // Progress is the WebView's 0–100 load progress, applied directly to the bar.
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void onFinished(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");

        WfWebViewBinding binding = WebViewFragment.access$getBinding(fragment);
        ProgressBar progressBar = binding != null ? binding.progressBar : null;
        if (progressBar != null) {
            // Hiding the bar on finish means later progress calls update a gone view.
            ViewExtensionKt.beGone(progressBar);
        }

        ShareDelegate shareDelegate = fragment.shareHandler;
        // shareHandler must be set before the first page finishes, or this throws.
        if (shareDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareHandler");
            throw null;
        }

        UnityArticle unityArticle = shareDelegate.article;
        // Without an article, the script is not injected and the page's share buttons keep their
        // own behaviour.
        if (unityArticle != null) {
            // For each element with class 'share', the nearest enclosing button gets an onclick.
            // That onclick calls ShareListener.onClick and stops the event from reaching ancestor
            // handlers.
            String javascript =
                "\n                var buttons = document.getElementsByClassName('share');\n" +
                    "                for(var i = 0; i < buttons.length; i++){\n" +
                    "                    buttons[i].closest(\"button\").onclick = function(e){\n" +
                    "                        ShareListener.onClick();\n" +
                    "                        e.stopPropagation();\n" +
                    "                        return true;\n" +
                    "                    };\n" +
                    "                }\n               ";

            // The javascript: prefix makes loadUrl run the script in the current page instead of
            // navigating.
            webView.loadUrl("javascript:".concat(javascript));
        }
    }

    @Override
    public void onTitleChanged(String title) {
        // The interface's default handling runs first, then the header logic.
        OnPageLoadListener.DefaultImpls.onTitleChanged(this, title);

        CharSequence toolbarTitle = fragment.displaySettings.getToolbarTitle();
        // A configured toolbar title wins: with "" or null the page title is shown, with "News"
        // the page title is ignored.
        boolean hasTitle = (toolbarTitle != null && toolbarTitle.length() != 0);

        if (!hasTitle) {
            WfWebViewBinding binding = WebViewFragment.access$getBinding(fragment);
            TextView headerTextView = binding != null ? binding.headerTextView : null;
            if (headerTextView != null) {
                headerTextView.setText(title);
            }
        }
    }
}
