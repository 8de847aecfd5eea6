/*
 * Decides when a registration overlay callback should fire. init() attaches listeners for top
 * navigation, main page changes, category changes and the activity lifecycle. The public state
 * fields are written from outside and read by shouldShowOverlay. trackRegistrationOverlay cancels
 * any pending timer on the main-thread handler and, when the check passes, posts a
 * RegistrationOverlayRunnable after a delay taken from remote config. That runnable checks again
 * before calling callback. init() should run once after construction, because each call adds
 * another set of listener objects.
 */
package app.paywall;

import androidx.lifecycle.LifecycleOwner;
import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayDetectorInit1;
import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayDetectorInit2;
import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayDetectorInit3;
import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayDetectorInit4;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.article.navigation.NavigationHost;
import app.main.category.ActiveCategoriesEvents;
import app.navigation2.FifthFragmentScreen;
import app.navigation2.FragmentScreen;
import app.navigation2.TenthFragmentScreen;
import app.navigation3.TopNavigatorController;

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class RegistrationOverlayManager {

    public interface RegistrationOverlayCallback {
        void onRegistrationOverlay();
    }

    public final FirebaseConfigValuesProvider remoteConfig;
    public final Activity activity;
    public final TopNavigatorController topNavigator;
    public final NavigationHost mainNavigationController;
    public final ActiveCategoriesEvents activeCategories;
    public final UserStatusProvider userStatus;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread. Clearing it removes
     * everything posted through this handler, not only overlay timers.
     */
    public Handler handler;
    /**
     * Sentinel -1 meaning that no timer should be posted. It is compared against the computed
     * delay.
     */
    public final long unsetDelay;

    /**
     * These start as false or null, so shouldShowOverlay returns false until outside code sets
     * them all.
     */
    public boolean appInForeground;
    public boolean overlayShown;
    public boolean activityVisible;
    public FragmentScreen currentScreen;
    public FragmentScreen currentContent;
    /**
     * Stays null until assigned. While it is null, an expiring timer does nothing.
     */
    public RegistrationOverlayCallback callback;

    public RegistrationOverlayManager(
            FirebaseConfigValuesProvider firebaseConfigManager,
            Activity activity,
            TopNavigatorController topNavigatorController,
            NavigationHost mainNavigationController,
            ActiveCategoriesEvents activeCategories,
            UserStatusProvider userStatusProvider
    ) {
        Intrinsics.checkNotNullParameter(firebaseConfigManager, "firebaseConfigManager");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
        Intrinsics.checkNotNullParameter(mainNavigationController, "mainNavigationControllerProvider");
        Intrinsics.checkNotNullParameter(activeCategories, "activeCategoriesManagerProvider");
        Intrinsics.checkNotNullParameter(userStatusProvider, "userStatusProvider");

        remoteConfig = firebaseConfigManager;
        this.activity = activity;
        topNavigator = topNavigatorController;
        this.mainNavigationController = mainNavigationController;
        this.activeCategories = activeCategories;
        userStatus = userStatusProvider;
        unsetDelay = -1;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Follows the top screen, the main screen's content, the selected category and the activity's
     * lifecycle, each change re-checking the overlay.
     */
    public final void init() {
        topNavigator.addListener(new PaywallRegistrationOverlayDetectorInit1(this));
        mainNavigationController.pageChangeListeners.add(new PaywallRegistrationOverlayDetectorInit2(this));
        activeCategories.addListener(new PaywallRegistrationOverlayDetectorInit3(this));
        ((LifecycleOwner) activity).getLifecycle().addObserver(new PaywallRegistrationOverlayDetectorInit4(this));
    }

    public final void trackRegistrationOverlay() {
        // Cancels the earlier pending timer first, even when the overlay should not show. Repeated
        // tracking therefore restarts the delay instead of queueing several runnables.
        handler.removeCallbacksAndMessages(null);
        Timber.Tree log = Timber.asTree();
        log.d("PWD track");
        if (shouldShowOverlay()) {
            log.d("PWD setup timer");
            // For example, null or "" gives the 5000 ms default, "3" gives 3000 ms, "0" gives 0
            // ms, and "abc" gives unsetDelay, so nothing is queued.
            String delayValue = remoteConfig.getParameterByKey("registrationOverlayFrontDelay");
            long delay;
            if (delayValue != null && delayValue.length() != 0) {
                // remote value is given in seconds; an unparsable value disables the timer
                try {
                    int delaySeconds = Integer.parseInt(delayValue);
                    log.d("PWD parser value " + delaySeconds);
                    // Multiplying by 1000L promotes the product to long. This means a large second
                    // count such as 3000000 does not overflow int.
                    delay = delaySeconds * 1000L;
                } catch (NumberFormatException e) {
                    delay = unsetDelay;
                }
            } else {
                delay = 5000L;
            }
            // With unsetDelay nothing is posted, and the handler stays empty after the earlier
            // clear.
            if (delay != unsetDelay) {
                handler.postDelayed(new RegistrationOverlayRunnable(this), delay);
            }
        }
    }

    public final boolean shouldShowOverlay() {
        // Holds the negation of isUserHaveAnySubscription, so only users without any subscription
        // pass this part of the check.
        boolean isUserLoggedIn = !userStatus.isUserHaveAnySubscription();
        Timber.d("PWD " + activity.hashCode() + " " + isUserLoggedIn + " " + appInForeground + " " + (currentScreen instanceof TenthFragmentScreen) + " " + activityVisible + " " + !overlayShown + " " + (currentContent instanceof FifthFragmentScreen));
        // All six conditions must hold. For example, a foreground, visible activity on the right
        // screens still returns false once overlayShown is true. instanceof on a null screen
        // yields false.
        return isUserLoggedIn && appInForeground && (currentScreen instanceof TenthFragmentScreen) && (currentContent instanceof FifthFragmentScreen) && activityVisible && !overlayShown;
    }
}
