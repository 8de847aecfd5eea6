/*
 * Starts a suspending migration task as a coroutine in the BookmarkMigrationManager's scope when
 * the runnable is executed. It can therefore be posted to a thread or executor and still launch
 * its work in that scope.
 */
package bookmark.migration;

import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkMigrationRunnable implements Runnable {
  @Override
  public final void run() {
    BookmarkMigrationManager bookmarkMigrationManager = this.bookmarkMigrationManager;
    Function1 task = this.task;
    Intrinsics.checkNotNullParameter(bookmarkMigrationManager, "this$0");
    Intrinsics.checkNotNullParameter(task, "$task");
    // Launches the task in the manager's scope with the default context and start.
    Function2 block = (scope, continuation) -> task.invoke(continuation);
    // launch returns at once without waiting for the task, and the coroutine's lifetime and
    // cancellation follow the manager's scope.
    BuildersKt.launch(bookmarkMigrationManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
  }

  public BookmarkMigrationRunnable(BookmarkMigrationManager bookmarkMigrationManager,
      Function1 task) {
    this.bookmarkMigrationManager = bookmarkMigrationManager;
    this.task = task;
  }

  public final BookmarkMigrationManager bookmarkMigrationManager;

  public final Function1 task;
}
