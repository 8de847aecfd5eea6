/*
 * Creates components through Initializer implementations and caches each result by initializer
 * class. initialize builds the initializer by reflection, first initializes any dependency not yet
 * in created, then calls create with the application context. The initializing set passed down the
 * recursion holds the classes still in progress, so a cycle is reported instead of recursing
 * without end. All of this runs while holding the shared LOCK.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DependencyInitializer {

    /**
     * Lock shared by all instances that guards component initialization.
     */
    public static final Object LOCK = new Object();

    public final Context appContext;
    public final Set<Class<? extends Initializer<?>>> pendingClasses;
    /**
     * Finished components keyed by initializer class; a hit here returns the cached component
     * without constructing anything.
     */
    public final Map<Class<?>, Object> created;

    public static volatile DependencyInitializer instance;

    public DependencyInitializer(Context context) {
        // Keeping the application context means create always receives the same long-lived
        // context, whichever context the caller passed in.
        this.appContext = context.getApplicationContext();
        pendingClasses = new HashSet<>();
        created = new HashMap<>();
    }


    /**
     * Example: if A lists B, initialize(A, {}) adds A, runs initialize(B, {A}), caches B, then
     * creates and caches A. If B also listed A, the nested call finds A in the set and throws, and
     * A's frame wraps that in StartupException. LOCK is a reentrant monitor, so the recursion does
     * not block on itself.
     */
    @SuppressWarnings("unchecked")
    public <T> T initialize(Class<? extends Initializer<?>> initializerClass, Set<Class<?>> initializing) {
        synchronized (LOCK) {
            boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
            try {
                if (isTracingEnabled) {
                    Trace.beginSection(initializerClass.getSimpleName());
                }
                // A class that is still being initialized higher up the call stack means a dependency cycle.
                if (initializing.contains(initializerClass)) {
                    String message = String.format("Cannot initialize %s. Cycle detected.", initializerClass.getName());
                    throw new IllegalStateException(message);
                }

                if (!created.containsKey(initializerClass)) {
                    initializing.add(initializerClass);
                    try {
                        Initializer<T> instance = (Initializer<T>) initializerClass.getDeclaredConstructor().newInstance();
                        List<Class<? extends Initializer<?>>> dependencies = instance.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> dependency : dependencies) {
                                if (!created.containsKey(dependency)) {
                                    initialize(dependency, initializing);
                                }
                            }
                        }

                        T component = instance.create(appContext);
                        initializing.remove(initializerClass);
                        created.put(initializerClass, component);
                        return component;
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    Object obj = created.get(initializerClass);
                    return (T) obj;
                }
            } finally {
                Trace.endSection();
            }
        }
    }

}
