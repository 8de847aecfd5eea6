/*
 * Supplies LocationInfoHolder instances for injection: create() returns one shared factory, and
 * each get() call builds a new holder whose slot starts empty.
 */
package app.location.injection;

import javax.inject.Provider;

public final class LocationInfoHolderFactory implements Provider<LocationInfoHolder> {

    @Override
    public LocationInfoHolder get() {
        return new LocationInfoHolder();
    }

    public static LocationInfoHolderFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static final class SingletonHolder {
        public static final LocationInfoHolderFactory INSTANCE = new LocationInfoHolderFactory();
    }
}
