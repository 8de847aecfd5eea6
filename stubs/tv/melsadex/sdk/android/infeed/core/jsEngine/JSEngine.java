/*
 * Stand-in for tv.melsadex.sdk.android.infeed.core.jsEngine.JSEngine (the Melsadex in-feed ad SDK, which no registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex):
 * something that runs the in-feed ad's scripts.
 */
package tv.melsadex.sdk.android.infeed.core.jsEngine;

public interface JSEngine {
    void evaluateScript(String script);

    void evaluateCommand(JsCommand command);
}
