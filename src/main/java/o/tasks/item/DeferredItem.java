/*
 * Item of the same shape as AsyncItem; only its class tells the two apart.
 */
package o.tasks.item;

import o.tasks.queue.CanonicalNamed;

public class DeferredItem implements Item {

    public CanonicalNamed item;

    public DeferredItem(CanonicalNamed item) {
        this.item = item;
    }

}
