package analytics.sdk.core.common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A TaskRunner backed by one background thread.
 */
public class TaskExecutor implements TaskRunner {
    public final Executor executor;

    public TaskExecutor() {
        this(Executors.newSingleThreadExecutor());
    }

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void run(Runnable task) {
        executor.execute(task);
    }
}
