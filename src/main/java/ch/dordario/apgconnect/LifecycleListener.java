/*
 * Forwards process lifecycle events to the SDK manager: ON_START reports foreground and ON_STOP
 * reports background, each logged first. Because setup registers it on ProcessLifecycleOwner,
 * these events track the whole app rather than one activity, and every call goes straight to the
 * manager given at construction.
 */
package ch.dordario.apgconnect;

import androidx.lifecycle.Lifecycle;

import ch.dordario.apgconnect.util.ActivityUtils;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ch.dordario.apgconnect.util.LogCategory;

public class LifecycleListener implements LifecycleObserver {
    public APGSDKManager manager;

    public LifecycleListener(APGSDKManager manager) {
        this.manager = manager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        /**
         * Application went into background mode
         */
        ActivityUtils.log(LogCategory.SYSTEM, "LL: Did enter background");
        manager.onEnterBackground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        /**
         * Application went into foreground mode
         */
        ActivityUtils.log(LogCategory.SYSTEM, "LL: Did enter foreground");
        manager.onEnterForeground();
    }
}
