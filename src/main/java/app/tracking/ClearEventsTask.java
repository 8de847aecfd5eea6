/*
 * Empties a dispatcher's in-memory queue and deletes its stored events for the same endpoint key,
 * so both copies are dropped together.
 */
package app.tracking;

final public class ClearEventsTask implements Runnable {

    public final EventDispatcher owner;

    public ClearEventsTask(EventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Get the owner
        EventDispatcher parent = this.owner;
        parent.pendingEvents.clear();
        parent.eventStore.deleteEvents(parent.endpointKey);
    }
}
