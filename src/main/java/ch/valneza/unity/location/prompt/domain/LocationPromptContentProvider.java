/*
 * Chooses which location-permission prompt content to show from the current permission state and
 * fills it with localized strings. getPromptModel first records a prompt timestamp in
 * LocalConfigMessagesPreferences. It then asks PermissionManager whether GPS permission is
 * granted, whether it was asked, and, on Android 11 or later, what the last grant result was. Each
 * branch returns a LocationPromptModel built by one of four private builders.
 * openAgainLaterForFreshUser only writes a preference flag and does not feed into getPromptModel
 * in this class.
 */
package ch.valneza.unity.location.prompt.domain;

import android.os.Build;

import ch.valneza.unity.disco.base.domain.PermissionManager;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unity.location.prompt.R;
import ch.valneza.unity.location.prompt.model.LocationPromptModel;

public class LocationPromptContentProvider {

    private StringProvider stringsProvider;
    private LocalConfigMessagesPreferences localConfigMessagesPreferences;
    private PermissionManager permissionManager;

    public LocationPromptContentProvider(StringProvider stringsProvider, PermissionManager permissionManager, LocalConfigMessagesPreferences localConfigMessagesPreferences) {
        this.stringsProvider = stringsProvider;
        this.localConfigMessagesPreferences = localConfigMessagesPreferences;
        this.permissionManager = permissionManager;
    }


    public LocationPromptModel getPromptModel() {
        // The timestamp is written on every call before any branch, so every outcome, including
        // the enabled one, updates it.
        localConfigMessagesPreferences.setLocationPermissionPromptTimestamp();
        // Denied after being asked: on API 29 this returns the disabled model with value 2, while
        // on API 30 or higher a true last grant result returns the repeat model with value 1
        // instead.
        if (!permissionManager.isGPSPermissionEnabled() && permissionManager.isGPSPermissionAsked()) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if(permissionManager.getLastGrantResultForLocation()) {
                        return getPromptModelForLocationRepeat();
                    }
                    return getPromptModelDisabled();
                }
                return getPromptModelDisabled();
        }
        if(permissionManager.isGPSPermissionEnabled()){
            return getPromptModelGPSEnabled();
        }
        return getPromptModelFresh();
    }

    public void openAgainLaterForFreshUser() {
        localConfigMessagesPreferences.setFreshInstallLocationSheetShown();
    }

    private LocationPromptModel getPromptModelFresh(){
        return new LocationPromptModel(
            stringsProvider.getString(R.string.GPSTextFreshInstall),
            stringsProvider.getString(R.string.GPSButtonFreshInstall),
            stringsProvider.getString(R.string.GPSCancelFreshInstall),
            1
        );
    }

    private LocationPromptModel getPromptModelDisabled(){
        return new LocationPromptModel(
            stringsProvider.getString(R.string.GPSTextDisabled),
            stringsProvider.getString(R.string.GPSButtonDisabled),
            stringsProvider.getString(R.string.GPSCancelDisabled),
            2
        );
    }

    /**
     * Reuses the enabled strings but carries value 1, the same number as the fresh model, while
     * getPromptModelGPSEnabled pairs those strings with 3.
     */
    private LocationPromptModel getPromptModelForLocationRepeat(){
        return new LocationPromptModel(
            stringsProvider.getString(R.string.GPSTextEnabled),
            stringsProvider.getString(R.string.GPSButtonEnabled),
            stringsProvider.getString(R.string.GPSCancelEnabled),
            1
        );
    }


    private LocationPromptModel getPromptModelGPSEnabled(){
        return new LocationPromptModel(
                stringsProvider.getString(R.string.GPSTextEnabled),
                stringsProvider.getString(R.string.GPSButtonEnabled),
                stringsProvider.getString(R.string.GPSCancelEnabled),
                3
        );
    }
}
