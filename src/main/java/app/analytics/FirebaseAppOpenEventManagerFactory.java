/*
 * Returns a new FirebaseAppOpenEventManager with default state on every get(); because it has no
 * dependencies, the factory itself is shared as InstanceHolder.INSTANCE.
 */
package app.analytics;

import javax.inject.Provider;

public final class FirebaseAppOpenEventManagerFactory implements Provider {

    @Override // javax.inject.Provider
    public Object get() {
        return new FirebaseAppOpenEventManager();
    }

    public FirebaseAppOpenEventManagerFactory() {
    }

    public static final class InstanceHolder {

        public static final FirebaseAppOpenEventManagerFactory INSTANCE = new FirebaseAppOpenEventManagerFactory();
    }
}
