/*
 * Keeps the mutable app-open state for an activity scope: two flags that start false and a start
 * type that starts as APP_START_NORMAL.
 */
package app.analytics;

import ch.valneza.disco.model.AppStartType;
import ch.valneza.unity.di.ActivityScope;

import kotlin.jvm.internal.Intrinsics;

@ActivityScope
public final class FirebaseAppOpenEventManager {
    public boolean isAppOpenTracked;
    public boolean shouldDeferAppOpen;
    public AppStartType appStartType = AppStartType.APP_START_NORMAL;

    public final void setAppStartType(AppStartType appStartType) {
        // A null start type is rejected with an exception.
        Intrinsics.checkNotNullParameter(appStartType, "<set-?>");
        this.appStartType = appStartType;
    }
}
