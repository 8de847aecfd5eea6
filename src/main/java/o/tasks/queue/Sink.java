/*
 * Callback that receives each item array a Dispatcher forwards to it.
 */
package o.tasks.queue;

import o.tasks.item.Item;

public interface Sink {
    void accept(Item[] items);
}
