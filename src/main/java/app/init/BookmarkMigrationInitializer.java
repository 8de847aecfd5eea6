/*
 * Defers the bookmark migration: init schedules a BookmarkMigrationRunnable five seconds later on
 * a Handler, and that runnable clears the manager's in-progress flag and then runs the migration.
 */
package app.init;

import android.app.Application;
import android.os.Handler;

import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkMigrationInitializer implements AppInitializer {
    public BookmarkMigrationManager bookmarkManager;
    private static long AWAIT_CONTENT_MILLIS = 5000L;

    static {
        new BookmarkMigrationCompanion((DefaultConstructorMarker) null);
    }

    @Override
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread that has one, and the migration later runs on that same thread.
        Handler handler = new Handler();

        long delayInMillis = AWAIT_CONTENT_MILLIS;
        handler.postDelayed(new BookmarkMigrationRunnable(this), delayInMillis);
    }

    public BookmarkMigrationInitializer(
            BookmarkMigrationManager bookmarkManager) {
        Intrinsics.checkNotNullParameter(bookmarkManager, "bookmarkManager");
        this.bookmarkManager = bookmarkManager;
    }

    public static final class BookmarkMigrationCompanion {
        public BookmarkMigrationCompanion() {
        }

        public BookmarkMigrationCompanion(DefaultConstructorMarker marker) {
        }
    }
}
