/*
 * Holds the dependencies for bookmark handling: the bookmark DAO, the bookmark manager, the top
 * navigation controller, the TopAppNavigator and the tracking data factory. The constructor checks
 * each one for null and stores it in a final field. The class declares no methods beyond the
 * constructor, and its Companion holds no members.
 */
package app.ui.bookmark;

import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao;

import app.feed.tracking.TrackingDataFactory;
import app.navigation3.TopAppNavigator;
import app.navigation3.TopNavigatorController;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarksController {
    public final BookmarkDao bookmarkDao;
    public final BookmarkManager bookmarkManager;
    public final TopAppNavigator discoAppWebNavigator;
    public final TopNavigatorController navigation;
    public final TrackingDataFactory tdaTrackingUtils;

    static {
        new Companion(null);
    }

    /**
     * The parameter order differs from the field declaration order, and the navigator argument
     * comes fourth.
     */
    public BookmarksController(BookmarkDao dao, BookmarkManager bookmarkManager, TopNavigatorController navigation, TopAppNavigator discoAppWebNavigator, TrackingDataFactory tdaTrackingUtils) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(bookmarkManager, "bookmarkManager");
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        Intrinsics.checkNotNullParameter(discoAppWebNavigator, "discoAppWebNavigator");
        Intrinsics.checkNotNullParameter(tdaTrackingUtils, "tdaTrackingUtils");
        this.bookmarkDao = dao;
        this.bookmarkManager = bookmarkManager;
        this.navigation = navigation;
        this.discoAppWebNavigator = discoAppWebNavigator;
        this.tdaTrackingUtils = tdaTrackingUtils;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
