/*
 * Stand-in for tv.melsadex.sdk.android.engine.web.commander.webview.ChromeClient (the Melsadex in-feed ad SDK, which no registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex):
 * the chrome client of the SDK's web views; it passes console messages to the log when asked to.
 */
package tv.melsadex.sdk.android.engine.web.commander.webview;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import tv.melsadex.logger.ConsoleLog;

public class ChromeClient extends WebChromeClient {
    private final boolean logConsole;

    public ChromeClient(boolean logConsole) {
        this.logConsole = logConsole;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        if (logConsole) {
            ConsoleLog.debug("JSConsole", message.message());
        }
        return true;
    }
}
