/*
 * Stand-in for tv.melsadex.sdk.android.engine.web.commander.webview.Commander (the Melsadex in-feed ad SDK, which no registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex):
 * holds the commander script that GetCommanderTask reads from storage (the in-tree task hands it
 * over with a cast, so a Commander is the task's callback).
 */
package tv.melsadex.sdk.android.engine.web.commander.webview;

public class Commander {
    private String script;

    public void onCommanderLoaded(String script) {
        this.script = script;
    }
}
