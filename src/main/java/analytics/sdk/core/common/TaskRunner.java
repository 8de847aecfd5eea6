package analytics.sdk.core.common;

/**
 * Runs the SDK's background work.
 */
public interface TaskRunner {
    void run(Runnable task);
}
