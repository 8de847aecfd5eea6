/*
 * Starts App Center's Analytics and Crashes services with the secret from the APP_ID string
 * resource. When that secret is null or empty, it logs an error and starts nothing.
 */
package app.init;

import android.app.Application;

import ch.valneza.disco.R;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.utils.AppCenterLog;

import kotlin.jvm.internal.Intrinsics;

public final class AppCenterInitializer implements AppInitializer {
    @Override
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        String secret = application.getString(R.string.APP_ID);
        Class services[] = new Class[]{Analytics.class, Crashes.class};
        AppCenter appCenter = AppCenter.getInstance();
        // The start decision runs while holding the AppCenter singleton's monitor, so concurrent
        // init calls through this class run one after another.
        synchronized (appCenter) {
            if (secret != null && !secret.isEmpty()) {
                AppCenter.start(application, secret, services);
            } else {
                AppCenterLog.error("AppCenter", "appSecret may not be null or empty.");
            }

        }
    }
}
