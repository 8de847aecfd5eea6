/*
 * Gathers the current push, login, theme, purchase and subscription state into one
 * AppStatusParameters snapshot each time provideAppStatus is called. Each value is read fresh on
 * every call from the push API, preferences, user status provider, activity and
 * MonthlyPassChecker, and nothing is cached between calls. Time values are turned into whole
 * seconds, and values that are absent become null.
 */
package app.status;

import android.app.Activity;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider;
import ch.valneza.unity.firebase.events.model.AppStatusParameters;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.ui.base.misc.extensions.ActivityExtensionsKt;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import java.util.Date;

public final class DefaultAppStatusProvider implements AppStatusProvider {

    public final Activity activity;
    public final UserStatusProvider userStatusProvider;
    public final UnityPushApi unityPushApi;
    public final UnityPreferenceUtils preferenceUtils;

    public DefaultAppStatusProvider(Activity activity,
                                    UserStatusProvider userStatusProvider,
                                    UnityPushApi unityPushApi,
                                    UnityPreferenceUtils preferenceUtils) {
        this.activity = activity;
        this.userStatusProvider = userStatusProvider;
        this.unityPushApi = unityPushApi;
        this.preferenceUtils = preferenceUtils;
    }

    @Override
    public AppStatusParameters provideAppStatus() {
        // True when the list of subscribed push groups has at least one entry.
        boolean pushGroups = !unityPushApi.getSubscribedPushGroupsList().isEmpty();
        boolean notificationsEnabled = unityPushApi.areNotificationsEnabled();
        boolean useTestUser = preferenceUtils.isUseTestUser();
        Boolean isLoggedIn = userStatusProvider.isUserLoggedIn();
        boolean darkModeEnabled = ActivityExtensionsKt.isDarkModeEnabled(activity);
        String inappProductId = userStatusProvider.getProductAppId();
        long monthPassTime = new MonthlyPassChecker().getMonthPassTime();
        // A value of -1 means no month pass time and becomes null; any other value is divided by
        // 1000 with truncation, so 90500 becomes 90.
        Long monthPassTimeSeconds = monthPassTime == -1 ? null : monthPassTime / 1000;

        // A new MonthlyPassChecker is created for each of the three reads, so the three values
        // come from separate instances.
        Date expirationDate = new MonthlyPassChecker().getExpirationDate();
        // Milliseconds since the epoch are truncated to seconds, so 1500 ms gives 1; a missing
        // date stays null.
        Long expirationDateSeconds = expirationDate == null ? null : expirationDate.getTime() / 1000;

        Date lastRenewalDate = new MonthlyPassChecker().getLastRenewalDate();
        Long lastRenewalDateSeconds = lastRenewalDate == null ? null : lastRenewalDate.getTime() / 1000;
        // The checks run in priority order: ad-free beats a subscription, which beats a daily
        // pass. A user who is both ad-free and subscribed is therefore reported as adfree, and
        // with none of the three the value stays null.
        String subscriptionType = null;
        if (userStatusProvider.isAdFree()) {
            subscriptionType = "adfree";
        } else if (userStatusProvider.isUserHaveAnySubscription()) {
            subscriptionType = "subscription";
        } else if (userStatusProvider.isDailyPassActive()) {
            subscriptionType = "dailypass";
        }

        // Arguments are positional and must follow the AppStatusParameters constructor order; the
        // first two are always false here.
        return new AppStatusParameters(
                false,
                false,
                pushGroups,
                notificationsEnabled,
                useTestUser,
                isLoggedIn,
                darkModeEnabled,
                inappProductId,
                monthPassTimeSeconds,
                expirationDateSeconds,
                lastRenewalDateSeconds,
                subscriptionType
        );
    }
}
