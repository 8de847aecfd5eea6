/*
 * Item holding one CanonicalNamed reference; differs from AsyncItem only by its class.
 */
package o.tasks.item;

import o.tasks.queue.CanonicalNamed;

public class SyncItem implements Item {

    public CanonicalNamed item;

    public SyncItem(CanonicalNamed item) {
        this.item = item;
    }

}
