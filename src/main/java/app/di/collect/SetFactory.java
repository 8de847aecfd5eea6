/*
 * Builds an unmodifiable set by calling every single-element provider and every collection
 * provider, and sizes a HashSet from their combined count up front. get calls the collection
 * providers first so their sizes can be added to the number of single providers before the set is
 * made. It then adds the single values, then the collection elements, and throws a
 * NullPointerException on any null. Duplicates collapse, so the result can hold fewer elements
 * than the counted size.
 */
package app.di.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

public final class SetFactory<T> implements Provider {
    public static final int ZERO;

    public final List<Provider<T>> singleProviders;

    public final List<Provider<Collection<T>>> collectionProviders;

    static {
        ZERO = 0;
        Objects.requireNonNull(Collections.emptySet(), "instance cannot be null");
    }

    public SetFactory(List<Provider<T>> singleProviders, List<Provider<Collection<T>>> collectionProviders) {
        super();
        this.singleProviders = singleProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Object get() {
        int size = singleProviders.size();
        List<Collection<T>> providedCollections = new ArrayList<>(collectionProviders.size());
        for (int i = 0, sl = collectionProviders.size(); i < sl; i++) {
            Provider<Collection<T>> provider = collectionProviders.get(i);
            // Each collection provider is called only once per get, and its collection is kept so
            // the second loop does not call the provider again.
            Collection<T> c = provider.get();
            size += c.size();
            providedCollections.add(c);
        }
        // Example: 2 single providers plus collections of sizes 3 and 5 give a size of 10, so the
        // capacity is (int)(10 / 0.75 + 1) = 14.
        Set<T> set = new HashSet<>(calculateInitialCapacity(size));
        for (int i = 0, sl = singleProviders.size(); i < sl; i++) {
            Provider<T> provider = singleProviders.get(i);
            Object obj = provider.get();
            Objects.requireNonNull(obj);
            set.add((T) obj);
        }
        for (int i = 0, sl = providedCollections.size(); i < sl; i++) {
            Collection<T> items = providedCollections.get(i);
            for (Object o : items) {
                Objects.requireNonNull(o);
                set.add((T) o);
            }
        }
        return Collections.unmodifiableSet(set);
    }

    /**
     * The capacity a HashSet needs to hold expectedSize elements without resizing, as dagger's
     * DaggerCollections computes it (there it is private).
     */
    private static int calculateInitialCapacity(int expectedSize) {
        // Small sizes just get one extra slot; for example, 2 gives 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // At 2^30 (1073741824) or more, the capacity is capped at Integer.MAX_VALUE.
        if (expectedSize < (1 << (Integer.SIZE - 2))) {
            // 0.75 is the default load factor.
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }

}
