/*
 * Builds and initialises an IAnalyticsSdk for the current activity. It fetches
 * UnityPreferenceUtils from its provider and obtains the SDK from the activity's application
 * context. It enables the logger overlay only when the preferences allow it, then calls init and
 * returns the SDK. Each get call repeats all of these steps.
 */
package app.di.providers;

import android.content.Context;

import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import com.melrefen.AlviOptions;
import com.melrefen.analytics.AnalyticsConfiguration;
import com.melrefen.analytics.IAnalyticsSdk;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class AnalyticsSdkFactory implements Provider {

    public final ActivityModule module;

    public final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

    public AnalyticsSdkFactory(ActivityModule module, Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
        this.module = module;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    @Override
    public Object get() {
        ActivityModule instance = this.module;
        UnityPreferenceUtils preferenceUtils = preferenceUtilsProvider.get();
        // Fails with NullPointerException if the factory was built without a module.
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(preferenceUtils, "preferenceUtils");
        Context applicationContext = instance.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
        IAnalyticsSdk analyticsSdk = IAnalyticsSdk.getInstance(applicationContext);
        // Options come from a builder with no setters called, so AlviOptions keeps all its builder
        // defaults.
        AlviOptions alviOptions = new AlviOptions.Builder().build();
        // The event logger overlay is only shown when enabled in the preferences
        if (preferenceUtils.isEventLoggerEnabled()) {
            Context overlayContext = instance.activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(overlayContext, "activity.applicationContext");
            analyticsSdk.enableLoggerOverlay(overlayContext);
        }
        // The overlay step runs before init, so the overlay is already switched on when the SDK is
        // initialised.
        analyticsSdk.init(new AnalyticsConfiguration(false, false, alviOptions, false));
        return analyticsSdk;
    }
}
