/*
 * Relays app lifecycle changes to the listeners registered on an AppStateNotifier: ON_STOP becomes
 * onBackground and ON_START becomes onForeground. Each handler copies the notifier's listener set
 * while holding the notifier's monitor and then calls the listeners from that copy. Because of the
 * copy, listeners may be added or removed during a callback without disturbing the loop in
 * progress.
 */
package ch.brivetro.digital.utils;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.device.info.AppStateNotifier;

import java.util.LinkedHashSet;
import java.util.Set;

public class AppLifecycleObserver implements LifecycleObserver {
    public final AppStateNotifier registry;


    public AppLifecycleObserver(AppStateNotifier notifier) {
        this.registry = notifier;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        AppStateNotifier notifier = this.registry;
        // Copy the listeners under the lock, notify them outside of it
        Set<AppStateNotifier.StateListener> listeners = new LinkedHashSet<>();
        synchronized (notifier) {
            // LinkedHashSet keeps the iteration order of notifier.listeners and drops duplicates,
            // so each listener is called once.
            listeners.addAll(notifier.listeners);
        }
        for (AppStateNotifier.StateListener listener : listeners) {
            listener.onBackground();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppStateNotifier notifier = this.registry;
        Set<AppStateNotifier.StateListener> listeners = new LinkedHashSet<>();
        synchronized (notifier) {
            listeners.addAll(notifier.listeners);
        }
        for (AppStateNotifier.StateListener listener : listeners) {
            listener.onForeground();
        }
    }
}
