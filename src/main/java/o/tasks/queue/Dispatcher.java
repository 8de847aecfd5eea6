/*
 * Routes each dispatched item array straight to the queue's sink, or holds it in the queue's
 * pending list until a sink exists.
 */
package o.tasks.queue;

import o.tasks.item.Item;

public abstract class Dispatcher {

    public DispatchQueue queue = new DispatchQueue();

    public Dispatcher() {}

    public void dispatch(Item... items) {
        if (queue.sink != null) {
            queue.sink.accept(items);
        } else {
            queue.pending.add(items);
        }
    }

}
