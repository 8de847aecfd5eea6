/*
 * Records one event for a dispatcher and decides whether to flush. It refreshes the session, adds
 * the event to the in-memory queue and rewrites the stored list with the event appended, then
 * applies the flush type: 1 never flushes, 2 flushes at once, and any other value flushes when the
 * queue reaches the batch size or otherwise schedules the given runnable after the configured
 * interval if no timer is pending.
 */
package app.tracking;

import app.tracking.model.BatchConfig;
import ch.brivetro.digital.tracking.Event;
import ch.brivetro.digital.tracking.EventList;
import ch.brivetro.digital.tracking.EventTracker;

import java.util.concurrent.TimeUnit;

public class TrackEventTask implements Runnable {

    public final EventDispatcher dispatcher;
    public final Event event;
    public final Runnable flushRunnable;

    public TrackEventTask(EventDispatcher dispatcher, Event event, Runnable flushRunnable) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.flushRunnable = flushRunnable;
    }

    @Override
    public void run() {
        SessionManager.SessionManagerHolder.INSTANCE.updateSession();
        this.dispatcher.pendingEvents.addEvent(event);

        // Append the event to the stored events
        EventStore eventStore = this.dispatcher.eventStore;
        String endpointKey = this.dispatcher.endpointKey;
        // Holding the store's monitor keeps the read, delete and write together against other code
        // locking the same store; the nested block takes the same lock again, which Java monitors
        // allow.
        synchronized (eventStore) {
            EventList storedEvents;
            synchronized (eventStore) {
                storedEvents = eventStore.readEvents(endpointKey);
                eventStore.deleteEvents(endpointKey);
            }
            storedEvents.addEvent(event);
            eventStore.writeEvents(storedEvents, endpointKey);
        }

        // Get the flush policy
        int flushPolicy = EventTracker.getFlushType();
        // The size is read after adding, so this event counts toward the threshold: with batchSize
        // 10 and 9 already queued, this event makes 10 and triggers a threshold flush.
        int sizePending = this.dispatcher.pendingEvents.getSize();

        switch(flushPolicy) {

            case 1:
                // No automatic flush
                break;

            case 2:
                // The flush runs synchronously inside this task, network requests included.
                EventDispatcher.flush(this.dispatcher, 0);
                break;

            default:
                BatchConfig flushPolicy1 = dispatcher.flushPolicy;
                if (sizePending >= flushPolicy1.batchSize) {
                    EventDispatcher.flush(this.dispatcher, 4);
                } else if (this.dispatcher.scheduledFlush == null) {
                    this.dispatcher.scheduledFlush = EventDispatcher.executor.schedule(
                            flushRunnable,
                            flushPolicy1.intervalSeconds,
                            TimeUnit.SECONDS
                    );
                }
                break;

        }

    }
}
