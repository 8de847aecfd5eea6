/*
 * Detects an app update by comparing the version code stored in AppStatusPreferences with the
 * installed one. On a change, it shifts the stored current values into the previous ones, stores
 * the new code and name, and resets two app-open tracking values.
 */
package app.init;

import android.app.Application;

import app.session2.AppDependencies;

import ch.valneza.unity.disco.base.data.local.AppStatusPreferences;
import ch.valneza.unity.disco.base.misc.helpers.L;
import ch.valneza.unity.domain.misc.extensions.ContextExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateInitializer implements AppInitializer {
    public final AppDependencies appUpdateStatusDetector;

    @Override
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        AppDependencies detector = appUpdateStatusDetector;
        long lastAppVersionCode = detector.appStatusPreferences.getCurrentAppVersionCode();
        Long appVersionCode = ContextExtensionsKt.getVersionCode(detector.context);
        // The null check comes first, so the long comparison never unboxes null, and a missing
        // installed code counts as an update on every start. Example: stored 41 and installed 42
        // take this branch, while stored 42 and installed 42 skip it.
        if (appVersionCode == null || lastAppVersionCode != appVersionCode) {
            AppStatusPreferences preferences = detector.appStatusPreferences;
            // The previous values must be copied before the current ones are overwritten below, or
            // they would end up equal to the new version.
            preferences.setPreviousAppVersionCode(preferences.getCurrentAppVersionCode());
            preferences = detector.appStatusPreferences;
            preferences.setPreviousAppVersionNumber(preferences.getCurrentAppVersionNumber());
            preferences = detector.appStatusPreferences;
            appVersionCode = ContextExtensionsKt.getVersionCode(detector.context);
            // A null code is stored as 0, and the long is narrowed to int before it is stored.
            preferences.setCurrentAppVersionCode(appVersionCode == null ? 0 : (int) (appVersionCode).longValue());
            preferences = detector.appStatusPreferences;
            preferences.setCurrentAppVersionNumber(ContextExtensionsKt.getVersionName(detector.context));
            L.d("app updated " + detector.appStatusPreferences.getPreviousAppVersionCode() + " " + detector.appStatusPreferences.getCurrentAppVersionNumber());
            detector.localEventsPreferences.setInt("app_open_after_update", 0);
            detector.discoPreferences.setAppOpenEventTracked(false);
        }

    }

    public AppUpdateInitializer(
            AppDependencies appUpdateStatusDetector) {
        Intrinsics.checkNotNullParameter(appUpdateStatusDetector, "appUpdateStatusDetector");
        this.appUpdateStatusDetector = appUpdateStatusDetector;
    }
}
