/*
 * Stand-in for tv.melsadex.sdk.android.engine.web.commander.storage.CommanderStorage (the Melsadex in-feed ad SDK, which no registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex):
 * where the commander script's download state is kept.
 */
package tv.melsadex.sdk.android.engine.web.commander.storage;

public final class CommanderStorage {
    public static final String PREFERENCES_NAME = "melsadex_commander";

    private CommanderStorage() {
    }
}
