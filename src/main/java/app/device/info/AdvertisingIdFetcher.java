/*
 * Fetches the Google Play advertising ID on whatever thread runs it and stores the result in a
 * shared AdvertisingIdState. It records whether ad tracking is allowed, keeps the ID only when it
 * is, and then notifies the state's listeners and clears its fetching flag.
 */
package app.device.info;

import ch.brivetro.digital.BeagleNative;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdFetcher implements Runnable {
    /**
     * Shared with the code that started the fetch; run() writes its trackingEnabled,
     * advertisingId, fetched and fetching fields.
     */
    public final AdvertisingIdState state;

    public AdvertisingIdFetcher(AdvertisingIdState state) {
        this.state = state;
    }

    @Override
    public void run() {
        try {
            // This is a blocking Play services lookup, so run() should not execute on the main
            // thread.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(BeagleNative.getContext());
            if (info != null) {
                state.trackingEnabled = !info.isLimitAdTrackingEnabled();
            }
            // When the user limits ad tracking, the ID is not read and advertisingId keeps its
            // previous value.
            if (info != null && !info.isLimitAdTrackingEnabled()) {
                String advertisingId = info.getId();
                if (advertisingId != null) {
                    state.advertisingId = advertisingId;
                }
            }
        } catch (Exception e) {
            // A failed lookup is only printed; the listeners below still run with whatever ID the
            // state already held.
            e.printStackTrace();
        }
        // Listeners run before fetched is set, so a listener that reads fetched still sees false.
        this.state.notifyListeners();
        this.state.fetched = true;
        this.state.fetching = false;
    }
}
