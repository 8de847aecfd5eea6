/*
 * Reloads the events stored under a dispatcher's endpoint key into its in-memory queue; the
 * dispatcher queues this at construction.
 */
package app.tracking;

import ch.brivetro.digital.tracking.EventList;

public class LoadEventsTask implements Runnable {
    public final EventDispatcher dispatcher;

    public LoadEventsTask(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        EventList storedEvents = this.dispatcher.eventStore.readEvents(this.dispatcher.endpointKey);
        // Adds rather than replaces, so events queued before this runs stay in the queue.
        this.dispatcher.pendingEvents.addEvents(storedEvents.getEvents());
    }
}
