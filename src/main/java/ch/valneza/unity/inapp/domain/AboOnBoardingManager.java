/*
 * Decides, from a remote config value, whether to show the subscription onboarding screen once per
 * config version. checkNeedToShowOnBoardingScreen first checks that an "onboarding_background"
 * drawable exists in the app. It then registers a config-loading listener whose callback reads
 * "fresh_abo_onboarding_numeric_android" and parses it as an integer. The parsed value is compared
 * with the version stored in CommonPreferences. checkForSubscriptions shows the screen only to a
 * user with no daily pass, no active subscription and no login. After showing it, the new version
 * is written back to CommonPreferences so the same version does not show again.
 */
package ch.valneza.unity.inapp.domain;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.local.CommonPreferences;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.misc.helpers.Strings;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;

import timber.log.Timber;

public class AboOnBoardingManager {

    private FragmentActivity activity;
    private FirebaseConfigManager configManager;
    private FirebaseConfigValuesProvider configValuesProvider;
    private UserStatusProvider userStatusProvider;
    private InAppManager inAppManager;

    public AboOnBoardingManager(FragmentActivity activity,
                                FirebaseConfigManager configManager,
                                FirebaseConfigValuesProvider configValuesProvider,
                                UserStatusProvider paywallUtils,
                                InAppManager inAppManager) {
        this.activity = activity;
        this.configManager = configManager;
        this.configValuesProvider = configValuesProvider;
        this.userStatusProvider = paywallUtils;
        this.inAppManager = inAppManager;
    }

    /**
     * All three access checks must fail before anything happens. If the user has any access,
     * neither the listener nor onSucces runs, the version is not stored, and the same check
     * repeats on a later call.
     */
    private void checkForSubscriptions(AboOnBoardingListener listener, Runnable onSucces) {
        if (!inAppManager.isDailyPassActivated() && !inAppManager.isSubscriptionActive() && !userStatusProvider.isUserLoggedIn()) {
            Timber.d("OBG  checkForSubscriptions don't have access", new Object[0]);
            listener.showAboOnBoardingScreen();
            onSucces.run();
        }
    }

    /**
     * getIdentifier returns 0 when the package has no drawable with that name. In that case the
     * whole onboarding flow is off.
     */
    private boolean isOnBoardingExist() {
        return activity.getResources().getIdentifier("onboarding_background", "drawable", activity.getPackageName()) != 0;
    }

    /**
     * Currently only forwards to proceedFirebaseConfigNew, so that method holds all of the
     * decision logic.
     */
    private void proceedFirebaseConfig(AboOnBoardingListener listener) {
        Timber.d("OBG " + "proceedFirebaseConfig old new version", new Object[0]);
        proceedFirebaseConfigNew(listener);
    }

    private void proceedFirebaseConfigNew(AboOnBoardingListener listener) {
        String fbOnBoardingVersion = configValuesProvider.getParameterByKey("fresh_abo_onboarding_numeric_android");
        // An empty value or "0" turns onboarding off. It returns before parsing and leaves the
        // stored version unchanged.
        if (Strings.isEmpty(fbOnBoardingVersion) || "0".equals(fbOnBoardingVersion)) {
            Timber.d("OBG proceedFirebaseConfigNew epmty or zero", new Object[0]);
            return;
        }
        int parsedValue;
        try {
            // A value that is not an int, such as "abc", "1.5" or one too large for an int, throws
            // here and is ignored without touching preferences.
            parsedValue = Integer.valueOf(fbOnBoardingVersion);
        } catch (NumberFormatException e) {
            Timber.d("OBG parse exception", new Object[0]);
            return;
        }

        // Any mismatch counts as new, including a lower number. For example, with 2 stored, a
        // config of "2" returns here, while "3" or "1" goes on to the later branches.
        if (CommonPreferences.getOnBoardingVersion() == parsedValue) {
            Timber.d("OBG proceedFirebaseConfigNew onBoardingVersion == parsedValue", new Object[0]);
            return;
        } else if (parsedValue == 1 && CommonPreferences.isAboOnBoardingAlreadyShown()) {
            // version 1 also counts as seen when the older "already shown" flag is set
            Timber.d("OBG proceedFirebaseConfigNew parsedValue == 1 && CommonPreferences.isAboOnBoardingAlreadyShown()", new Object[0]);
            return;
        } else {
            Timber.d("OBG proceedFirebaseConfigNew checkForSubscriptions", new Object[0]);
            // The Runnable stores parsedValue only after showAboOnBoardingScreen has been called.
            // A user who has access keeps the old stored version.
            checkForSubscriptions(listener, () -> CommonPreferences.setOnBoardingVersion(parsedValue));
        }
    }

    /**
     * Without the drawable, no config listener is registered and the given listener is never
     * called. Otherwise the decision runs whenever configManager calls onLoadingFinished, not
     * necessarily before this method returns.
     */
    public void checkNeedToShowOnBoardingScreen(AboOnBoardingListener listener) {
        if (isOnBoardingExist()) {
            Timber.d("OBG " + "isOnBoardingWasShown new false", new Object[0]);
            configManager.addListenerAndNotifyIfLoaded(new FirebaseConfigManager.FirebaseConfigLoadingListener() {
                @Override
                public void onLoadingFinished() {
                    proceedFirebaseConfig(listener);
                }
            });
        }
    }

    /**
     * Implemented by the caller to display the screen. It is called before the new onboarding
     * version is saved.
     */
    public interface AboOnBoardingListener {

        void showAboOnBoardingScreen();
    }
}
