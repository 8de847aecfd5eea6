/*
 * Callback that AdvertisingIdState.notifyListeners uses to pass the current advertising ID.
 */
package app.device.info;

public interface IdentifierCallback {
    /**
     * Receives the override ID when one is set, otherwise the fetched ID, which may still be "".
     */
    void onResult(String advertisingId);
}
