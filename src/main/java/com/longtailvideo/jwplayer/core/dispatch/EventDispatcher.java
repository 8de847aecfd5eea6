/*
 * Keeps one listener set per event type, keyed by the enum constant's ordinal, and hands
 * dispatched events to the subclass's notifyListeners. addListener and removeListener first check
 * that the listener implements the type's listener class, then create the set on demand. dispatch
 * only reads the map and skips notification when no set or an empty set exists.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.core.event.type.EventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.listeners.EventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Dispatches events to the listeners registered for each event type.
 */
public abstract class EventDispatcher<T extends Enum<T> & EventType> implements TypedEventKey<T> {

    /**
     * A null listener fails isInstance, and building the message then throws NullPointerException
     * instead.
     */
    public static void checkListenerType(Enum type, EventListener listener) {
        Class instanceOfClass = ((EventType) type).getListenerClass();
        if (!instanceOfClass.isInstance(listener)) {
            throw new RuntimeException(listener.getClass().getSimpleName() + " must implement the " +
                    instanceOfClass.getSimpleName() + " interface!");
        }
    }

    /**
     * Values are CopyOnWriteArraySet, so a listener may add or remove listeners during
     * notification while the loop keeps iterating the snapshot taken when it began.
     */
    public final Map<Integer, CopyOnWriteArraySet<EventListener>> listenersByType = new HashMap<Integer, CopyOnWriteArraySet<EventListener>>();

    public EventDispatcher() {

    }

    public abstract void notifyListeners(T type, Set<EventListener> listeners, Event arguments);

    public final void dispatch(T type, Event args) {
        Set<EventListener> listeners = listenersByType.get(type.ordinal());
        if (listeners != null && listeners.size() != 0) {
            notifyListeners(type, listeners, args);
        }
    }

    public final boolean removeListener(T type, EventListener listener) {
        EventDispatcher.checkListenerType(type, listener);
        int typeValue = type.ordinal();

        // Removing from a type with no registrations creates an empty set and returns false.
        ensureListenerSet(typeValue);
        return listenersByType.get(typeValue).remove(listener);
    }

    public final boolean addListener(T type, EventListener listener) {
        checkListenerType(type, listener);
        int typeValue = type.ordinal();

        ensureListenerSet(typeValue);
        // Returns false when this listener is already registered for the type, since the set holds
        // no duplicates.
        return listenersByType.get(typeValue).add(listener);
    }

    public final void ensureListenerSet(int typeValue) {
        if (listenersByType.get(typeValue) == null) {
            listenersByType.put(typeValue, new CopyOnWriteArraySet<EventListener>());
        }
    }
}
