/*
 * Sends WebView console output to the app log and passes page-load progress to a listener.
 */
package ch.valneza.unity.paywall.ui.webview;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ch.valneza.unity.disco.base.misc.helpers.L;

public class TagiWebChromeClient extends WebChromeClient {

    public TagiWebChromeClientListener listener;

    public TagiWebChromeClient(TagiWebChromeClientListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cmsg) {

        String message = cmsg.message() + " -- line " + cmsg.lineNumber();
        // ERROR goes to the error log; every other level, including ones not listed, goes to info.
        switch (cmsg.messageLevel()) {
            case ERROR: {
                L.e(message);
                break;
            }
            case DEBUG:
            case LOG:
            case WARNING:
            default: {
                L.i(message);
                break;
            }
        }


        // Returning true tells the WebView the message was handled.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // Any exception from the base call or the listener, including a null listener, is printed
        // and swallowed.
        try {
            super.onProgressChanged(view, newProgress);
            listener.onProgressChanged(view, newProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface TagiWebChromeClientListener {
        void onProgressChanged(WebView view, int newProgress);
    }
}
