/*
 * Empty abstract base for the entries in CategoryAdapter's list; the adapter tells entries apart
 * only by their concrete subclass.
 */
package app.menu.item;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MenuItem2 {

    public MenuItem2() {
    }

    public MenuItem2(DefaultConstructorMarker marker) {
    }
}
