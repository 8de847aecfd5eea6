/*
 * Keeps one static set of MessagingListener instances that all callers share.
 */
package app.push;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the registered {@link MessagingListener}s.
 */
public final class MessagingListeners {
    public static final MessagingListeners INSTANCE = null;

    /**
     * LinkedHashSet keeps registration order and ignores a listener that is added twice.
     */
    public static final Set<MessagingListener> listeners = new LinkedHashSet<>();

}
