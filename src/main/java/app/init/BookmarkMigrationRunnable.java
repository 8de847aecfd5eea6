/*
 * Runs the delayed bookmark migration for its owner. It clears the manager's in-progress flag
 * before calling migrateData, so the flag is already false while the migration runs.
 */
package app.init;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkMigrationRunnable implements Runnable {
    public final BookmarkMigrationInitializer owner;

    @Override
    public final void run() {
        BookmarkMigrationInitializer owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.bookmarkManager.setInProgress(false);
        owner.bookmarkManager.migrateData();
    }

    public BookmarkMigrationRunnable(BookmarkMigrationInitializer owner) {
        this.owner = owner;
    }
}
