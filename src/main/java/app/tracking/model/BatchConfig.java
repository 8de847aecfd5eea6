package app.tracking.model;

/**
 * How the events of one tracker are sent: at most batchSize events per request, a timed flush
 * intervalSeconds after the first queued event, and maxQueueSize, the limit of queued events.
 */
public class BatchConfig {
    public final int batchSize;
    public final long intervalSeconds;
    public final int maxQueueSize;

    public BatchConfig(int batchSize, long intervalSeconds, int maxQueueSize) {
        this.batchSize = batchSize;
        this.intervalSeconds = intervalSeconds;
        this.maxQueueSize = maxQueueSize;
    }
}
