/*
 * Base for feed processors that put placeholder stub items into a feed list and later swap each
 * one for the items built from that element's cached value. Subclasses supply the feed id, the
 * loading, and the conversion of a cached value into feed items. replaceStubElements walks a list
 * and expands each stub whose id has a non-null cached value, leaving the other stubs in place.
 */
package app.feed;

import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.DiscoStubElement;
import ch.valneza.disco.model.UISectionItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractStubFeedProcessor<T> {
    /**
     * Cached values by element id; a key mapped to null is treated the same as a missing key.
     */
    public final Map<String, T> cachedElements;
    public Function1<? super String, Unit> loadErrorCallback;
    public final Map<String, UISectionItem> sectionItems;

    public AbstractStubFeedProcessor() {
        this.cachedElements = new LinkedHashMap<String, T>();
        this.sectionItems = new LinkedHashMap<String, UISectionItem>();
    }

    public abstract List<DiscoFeedItem> createDiscoFeedElements(final T p0);

    public abstract String getFeedId();

    public abstract void loadFeed(final String p0);

    /**
     * Removes the item at n and puts in its place either a new stub for id, when nothing usable is
     * cached, or the cached value's expansion; n must be a valid index.
     */
    public final void replaceStubElement(int n, final String s, final List<DiscoFeedItem> list) {
        Intrinsics.checkNotNullParameter(s, "id");
        Intrinsics.checkNotNullParameter(list, "list");
        list.remove(n);
        if (!this.cachedElements.containsKey(s) || this.cachedElements.get(s) == null) {
            list.add(n, new DiscoStubElement(s));
        }
        else {
            final T value = this.cachedElements.get(s);
            Intrinsics.checkNotNull(value);
            list.addAll(n, this.createDiscoFeedElements(value));
        }
    }

    public void replaceStubElements(final List<DiscoFeedItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Iterates a snapshot copy, so the indices are those of the original list. An offset
        // tracks how far earlier expansions have shifted later elements of the live list.
        final Iterator iterator = CollectionsKt.toList(list).iterator();
        int i = 0;
        int offset = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final DiscoFeedItem discoFeedItem = (DiscoFeedItem)next;
            if (discoFeedItem instanceof DiscoStubElement) {
                // The check and the expansion run under the cache map's monitor, so writers that
                // also lock it cannot change the value between them.
                synchronized (this.cachedElements) {
                    if (this.cachedElements.containsKey(((DiscoStubElement)discoFeedItem).getElementId()) && this.cachedElements.get(((DiscoStubElement)discoFeedItem).getElementId()) != null) {
                        final int sizeBefore = list.size();
                        this.replaceStubElement(i + offset, ((DiscoStubElement)discoFeedItem).getElementId(), list);
                        // Example: a stub at original index 2 that expands to three items grows
                        // the list by two, so a later stub at original index 5 is found at 7. An
                        // empty expansion lowers the offset by one.
                        offset += list.size() - sizeBefore;
                    }
                }
            }
            i = nextIndex;
        }
    }
}
