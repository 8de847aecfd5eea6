/*
 * Stand-in for tv.melsadex.sdk.android.engine.web.commander.webview.Commander (the Melsadex in-feed ad SDK, which no registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex):
 * receives the commander script that GetCommanderTask reads from storage (the in-tree task hands it
 * over with a cast, so a Commander is the task's callback); nothing here runs it, so it keeps none.
 */
package tv.melsadex.sdk.android.engine.web.commander.webview;

public class Commander {
    public void onCommanderLoaded(String script) {
    }
}
