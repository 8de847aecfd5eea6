package bookmark.migration;

import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;
import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager$runOnComputationPool$1$1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkMigrationRunnable implements Runnable {
  @Override
  public final void run() {
    BookmarkMigrationManager bookmarkMigrationManager = this.bookmarkMigrationManager;
    Function1 task = this.task;
    Intrinsics.checkNotNullParameter(bookmarkMigrationManager, "this$0");
    Intrinsics.checkNotNullParameter(task, "$task");
    // Launches the task wrapper in the manager's scope; the 3 and nulls pass through default
    // context and start arguments unchanged.
    BuildersKt.launch(bookmarkMigrationManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookmarkMigrationManager$runOnComputationPool$1$1(task, null));
  }

  public BookmarkMigrationRunnable(BookmarkMigrationManager bookmarkMigrationManager,
      Function1 task) {
    this.bookmarkMigrationManager = bookmarkMigrationManager;
    this.task = task;
  }

  /**
   * Both fields are captured at construction and read on every run, so the same task can be
   * launched more than once.
   */
  public final BookmarkMigrationManager bookmarkMigrationManager;

  public final Function1 task;
}
