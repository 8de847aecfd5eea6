/*
 * Item implementation with no fields and no CanonicalNamed payload at all.
 */
package o.tasks.item;

public class EmptyItem implements Item {}
