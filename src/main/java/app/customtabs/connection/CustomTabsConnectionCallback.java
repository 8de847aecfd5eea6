package app.customtabs.connection;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Interface in order to receive callback when {@link CustomTabsClient} was connected
 */
public interface CustomTabsConnectionCallback {
    /**
     * Called when the service is connected.
     *
     * @param client a CustomTabsClient
     */
    void onServiceConnected(CustomTabsClient client);

    /**
     * Called when the service is disconnected.
     */
    void onServiceDisconnected();
}
