/*
 * Each get() resolves the BookmarkMigrationManager provider and builds a new
 * BookmarkMigrationInitializer. A null manager makes that constructor throw, so the failure shows
 * up here rather than when the delayed migration runs.
 */
package app.init;

import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;

import javax.inject.Provider;

public final class BookmarkMigrationInitializerFactory implements Provider {
    public final Provider<BookmarkMigrationManager> bookmarkManagerProvider;

    @Override
    public Object get() {
        BookmarkMigrationManager bookmarkManager = bookmarkManagerProvider.get();
        return new BookmarkMigrationInitializer(bookmarkManager);
    }

    public BookmarkMigrationInitializerFactory(
            Provider<BookmarkMigrationManager> bookmarkManagerProvider) {
        this.bookmarkManagerProvider = bookmarkManagerProvider;
    }
}
