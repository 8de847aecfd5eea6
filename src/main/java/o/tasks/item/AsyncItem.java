/*
 * Item that carries one CanonicalNamed object, fixed by the constructor, in a public field.
 */
package o.tasks.item;

import o.tasks.queue.CanonicalNamed;

public class AsyncItem implements Item {

    public CanonicalNamed item;

    public AsyncItem(CanonicalNamed item) {
        this.item = item;
    }

}
