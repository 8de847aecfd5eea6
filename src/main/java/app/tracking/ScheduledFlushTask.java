/*
 * Runs the timer flush: it first clears the dispatcher's scheduledFlush so a later event can
 * schedule a new timer, then flushes with reason 1 unless the flush type is 1, which
 * TrackEventTask treats as no automatic flush.
 */
package app.tracking;

import ch.brivetro.digital.tracking.EventTracker;

public class ScheduledFlushTask implements Runnable {

    public final EventDispatcher dispatcher;

    public ScheduledFlushTask(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        this.dispatcher.scheduledFlush = null;
        if (EventTracker.getFlushType() != 1) {
            EventDispatcher.flush(this.dispatcher, 1);
        }
    }
}
