/*
 * Stand-in for tv.melsadex.sdk.android.infeed.core.jsEngine.JsCommand (the Melsadex in-feed ad SDK, which no registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex):
 * one command for the ad's script, as the script text to run.
 */
package tv.melsadex.sdk.android.infeed.core.jsEngine;

public class JsCommand {
    public final String state;

    public JsCommand(String state) {
        this.state = state;
    }
}
