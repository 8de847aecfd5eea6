/*
 * Keeps one process-wide set of foreground/background listeners. On creation, the notifier passes
 * itself to an AppLifecycleObserver and registers that observer.
 */
package app.device.info;

import ch.brivetro.digital.utils.AppLifecycleObserver;
import ch.brivetro.digital.utils.Utils;

import java.util.LinkedHashSet;
import java.util.Set;

public class AppStateNotifier {

    public static class InstanceHolder {
        public static final AppStateNotifier INSTANCE = new AppStateNotifier();
    }

    public interface StateListener {
        void onForeground();

        void onBackground();
    }

    public Set<StateListener> listeners = new LinkedHashSet<>();

    private AppStateNotifier() {
        // Registration happens once, when InstanceHolder.INSTANCE is first created.
        Utils.safeAddLifecycleObserver(new AppLifecycleObserver(this));
    }

    public void addListener(StateListener listener) {
        // The set is not thread-safe, so additions lock on the notifier; adding the same listener
        // twice keeps a single entry.
        synchronized (this) {
            listeners.add(listener);
        }
    }
}
