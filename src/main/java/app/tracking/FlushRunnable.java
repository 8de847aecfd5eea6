/*
 * Wraps a flush of one dispatcher with a fixed reason code so it can be handed to an executor;
 * errors are handled inside EventDispatcher.flush.
 */
package app.tracking;

public class FlushRunnable implements Runnable {

    public final EventDispatcher dispatcher;
    public final int reason;

    public FlushRunnable(EventDispatcher dispatcher, int reason) {
        this.dispatcher = dispatcher;
        this.reason = reason;
    }

    @Override
    public void run() {
        EventDispatcher.flush(dispatcher, reason);
    }

}
