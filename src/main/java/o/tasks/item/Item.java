/*
 * Marker interface with no methods; Dispatcher and Sink pass arrays of it.
 */
package o.tasks.item;

public interface Item {}
