/*
 * Holds the advertising-ID result shared across the process: the fetched ID, an optional override,
 * tracking consent, fetch progress flags and the callbacks to notify. AdvertisingIdFetcher fills
 * the fields and calls notifyListeners, and getId returns the same value the listeners receive.
 */
package app.device.info;

import app.device.ids.IdSource;
import app.device.ids.impl.DefaultIdSource;
import analytics.sdk.core.common.TaskExecutor;
import analytics.sdk.core.common.TaskRunner;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdvertisingIdState {

    public final IdSource source;
    /**
     * Nested holder, so the shared instance is created only when SharedHolder is first accessed.
     */
    public static class SharedHolder {
        public static final AdvertisingIdState INSTANCE = new AdvertisingIdState(DefaultIdSource.INSTANCE);
    }

    /**
     * LinkedHashSet keeps callbacks in the order they were added and ignores a callback added
     * twice.
     */
    public final Set<IdentifierCallback> listeners = new LinkedHashSet<>();

    public boolean fetched = false;
    public boolean fetching = false;
    public final TaskRunner taskRunner = new TaskExecutor();
    /**
     * Starts as true and stays true until a fetch finds that the user limits ad tracking.
     */
    public boolean trackingEnabled = true;
    /**
     * Starts empty, so getId returns "" until a fetch stores an ID or an override is set.
     */
    public String advertisingId = "";

    /**
     * When non-null, this replaces advertisingId in both getId and notifyListeners.
     */
    public String overrideId = null;


    private AdvertisingIdState(IdSource source) {
        this.source = source;
    }

    public String getId() {
        return (overrideId == null) ? advertisingId : overrideId;
    }

    public final void notifyListeners() {
        // Iterating over a copy lets a listener add or remove callbacks during onResult without a
        // ConcurrentModificationException.
        Set<IdentifierCallback> copy = new LinkedHashSet<>(listeners);
        for (IdentifierCallback listener : copy) {
            listener.onResult((overrideId == null) ? advertisingId : overrideId);
        }
    }
}
