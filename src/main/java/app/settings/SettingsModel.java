/*
 * Feeds the debug settings screen: buildSettingsItems reads SDK, session and advertising-ID state
 * into rows with the dev toggle first, and switchDevConfiguration flips the SDK between DEV and
 * PROD, reloads configuration, clears the audience cache and redraws the rows. The listener field
 * must hold a SettingsActivity before switchDevConfiguration runs, since it is cast to one for the
 * toast and for showItems. The config callback built in the constructor only logs SDK
 * initialisation when configuration updates.
 */
package app.settings;

import android.text.TextUtils;
import android.widget.Toast;

import ch.brivetro.digital.BeagleNative;
import ch.brivetro.digital.settings.SettingsActivity;

import app.sdk.SdkConfigManager;
import app.device.info.AdvertisingIdState;
import app.storage.Prefs;
import app.tracking.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class SettingsModel {

    public final SdkConfigManager sdk;

    public SettingsView listener;
    public final SdkConfigManager.ConfigListener sdkCallback;

    public SettingsModel() {
        Prefs prefs = Prefs.InstanceHolder.INSTANCE;
        sdk = SdkConfigManager.InstanceHolder.INSTANCE;
        sdkCallback = new SdkConfigManager.ConfigListener() {
            @Override
            public void onConfigUpdated() {
                BeagleNative.logInitSdk();
            }
        };
    }

    /**
     * An empty result here is what switchDevConfiguration treats as no dev endpoint configured.
     */
    public final String getDevBaseUrl() {
        return SdkConfigManager.buildConfigUrl(BeagleNative.getSdkDevBaseUrl());
    }

    /**
     * Builds the list of label & values we will show in the settings.
     *
     * @return list of SettingsItem
     */
    public final List<SettingsItem> buildSettingsItems() {

        List<SettingsItem> settingsItems = new ArrayList<>();

        boolean isDevConfig = BeagleNative.isDevConfigurationActivated();

        // Dev toggle
        DevToggleItem devToggle = new DevToggleItem(1, "Dev configuration", isDevConfig);
        // Type 1 marks the toggle row; switchDevConfiguration acts only on items of this type.
        settingsItems.add(devToggle);

        // SDK config url
        String configBaseUrl = SdkConfigManager.buildConfigUrl(BeagleNative.getSdkBaseUrl());
        // Shows the dev config URL when dev configuration is active, otherwise the one built from
        // the prod base URL.
        String sdkConfig = "SDK config: " + (BeagleNative.isDevConfigurationActivated()
                ? getDevBaseUrl()
                : configBaseUrl);
        settingsItems.add(new SettingsItem(0, sdkConfig));

        // ClientRef
        String clientRefValue = BeagleNative.getClientRef();
        // A null client reference is shown as the text "null".
        String clientRef = new StringBuilder("ClientRef: ")
                .append(clientRefValue == null ? "null" : clientRefValue)
                .toString();
        settingsItems.add(new SettingsItem(0, clientRef));

        // SDK version
        String sdkVersion = "Sdk version: 1.3.4";
        settingsItems.add(new SettingsItem(0, sdkVersion));

        // App id
        String appId = new StringBuilder("App id: ")
                .append(BeagleNative.getApplicationIdAndroid())
                .toString();
        settingsItems.add(new SettingsItem(0, appId));

        // AAID
        BeagleNative.sdkInitialized();
        AdvertisingIdState aaidFacade = AdvertisingIdState.SharedHolder.INSTANCE;
        String aaid = "AAID/IDFA: " + aaidFacade.getId();
        settingsItems.add(new SettingsItem(0, aaid));

        // BID (aka UserId)
        String bid = new StringBuilder("BID (userId): ")
                .append(BeagleNative.getLoggedInUserId() == null ? "" : BeagleNative.getLoggedInUserId())
                .toString();
        // A null user ID is shown as an empty value, unlike the client reference.
        settingsItems.add(new SettingsItem(0, bid));

        // SessionId
        String sessionId = new StringBuilder("Session ID: ")
                .append(SessionManager.SessionManagerHolder.INSTANCE.getSessionInfo().getSessionId().toString())
                .toString();
        // The session info and its ID must be non-null here, since toString is called on the ID
        // directly.
        settingsItems.add(new SettingsItem(0, sessionId));

        // AAID/IDFA disabled status
        BeagleNative.sdkInitialized();
        // The row prints the negation of trackingEnabled, so "disabled by user = true" means
        // tracking is off.
        String trackingEnabledTxt = "AAID/IDFA: disabled by user = " + !aaidFacade.trackingEnabled;
        settingsItems.add(new SettingsItem(0, trackingEnabledTxt));

        return settingsItems;

    }

    /**
     * Switches between the dev and prod SDK configuration when the dev toggle changes.
     *
     * @return false if the toggle has to be switched back
     */
    public boolean switchDevConfiguration(DevToggleItem item) {
        // Items of any type other than 1 fall through and return true without changes.
        boolean enabled = item.enabled;
        if (item.type == 1) {
            // Only turning dev on is blocked when no dev URL is configured: a long toast explains
            // how to set it and false tells the caller to revert the switch.
            if (TextUtils.isEmpty(getDevBaseUrl()) && enabled) {
                Toast.makeText((SettingsActivity) listener,
                        "Please setup dev configuration URL first. This endpoint is provided by Examplecorp and contains the configuration of the Example Sdk\nConfigure it in the manifest with the key \"ch.brivetro.digital.app.devSdkConfigurationUrl\"\n        example: <meta-data android:name=\"ch.brivetro.digital.app.devSdkConfigurationUrl\" android:value=\"https://sdk-endpoint.dev.example/v1/mobile/settings/sdk.json\" />\n",
                        Toast.LENGTH_LONG).show();
                return false;
            }
            // The environment is flipped from the SDK's current state, not from item.enabled, so
            // the item's flag only gates the empty-URL check above.
            if (BeagleNative.isDevConfigurationActivated()) {
                BeagleNative.setEnvironment(BeagleNative.Environment.PROD);
            } else {
                BeagleNative.setEnvironment(BeagleNative.Environment.DEV);
            }
            // After the environment change, configuration is reloaded and the audience cache
            // cleared, then all rows are rebuilt so the SDK config row shows the new URL.
            SdkConfigManager.InstanceHolder.INSTANCE.init();
            BeagleNative.clearAudienceCache();
            SettingsView view = listener;
            List<SettingsItem> items = buildSettingsItems();
            ((SettingsActivity) view).showItems(items);
        }
        return true;
    }

}
