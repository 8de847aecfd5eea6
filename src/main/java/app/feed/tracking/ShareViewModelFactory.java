/*
 * Provider whose get() returns a new TrackingDataFactory on every call; Holder keeps one shared
 * instance of this provider.
 */
package app.feed.tracking;

import javax.inject.Provider;

public final class ShareViewModelFactory implements  Provider {

    @Override
    public Object get() {
        return new TrackingDataFactory();
    }

    public static final class Holder {
        public static final ShareViewModelFactory INSTANCE = new ShareViewModelFactory();
    }

}
