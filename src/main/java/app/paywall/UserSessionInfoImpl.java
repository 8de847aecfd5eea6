/*
 * Answers session questions from two sources. Subscription state comes from a global paywall
 * status check, while login state and the paywall id are read from stored preferences. Token and
 * nickname methods always return null.
 */
package app.paywall;

import android.text.TextUtils;

import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;

public final class UserSessionInfoImpl implements UnityUserSessionInfo {

    public final TagiPreferences tagiPreferences;

    public UserSessionInfoImpl(TagiPreferences tagiPreferences) {
        this.tagiPreferences = tagiPreferences;
    }

    @Override
    public boolean isUserHaveSubscription() {
        return PaywallUserStatusController.Companion.isInAppActivatedGlobal();
    }

    @Override
    public boolean isLoggedIn() {
        String paywallUserSessionId = tagiPreferences.getStringValue("kPaywallSessionId");
        // Logged in means the stored session id is non-empty. Both null and "" count as logged
        // out.
        return !TextUtils.isEmpty(paywallUserSessionId);
    }

    @Override
    public String getPaywallSessionId() {
        // Reads a different preference key than isLoggedIn, so the id may be present or absent
        // independently of the login result.
        return tagiPreferences.getStringValue("paywall_user_id");
    }

    @Override
    public String getAppToken() {
        return null;
    }

    @Override
    public String getAppTokenFor(String s) {
        return null;
    }

    @Override
    public String getNickname() {
        return null;
    }
}
