/*
 * Keeps paywall login state (profile, user id, session id, tracking id and subscription flags),
 * persisting all of it through TagiPreferences. The profile is cached in a static field shared by
 * every instance, while userId belongs to each instance and falls back to the stored
 * "paywall_user_id" string. Login and logout go through onLogin and clearSession, which update
 * preferences, cookies and the listeners updater. Custom-session mode decides whether getSessionId
 * returns the custom id or "kPaywallSessionId".
 */
package ch.valneza.unity.disco.base.domain.paywall;

import android.content.Context;

import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.data.local.CommonPreferences;
import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;
import ch.valneza.unity.disco.base.misc.helpers.Strings;
import ch.valneza.unity.disco.base.misc.logger.DiscoFileLogger;
import ch.valneza.unity.disco.base.misc.utils.DeviceInfo;
import ch.valneza.unity.disco.base.model.UserProfile;

import com.google.gson.JsonObject;

@ActivityScope
public class PaywallUtils {

    private final static String KEY_PROFILE = "profile";
    /**
     * Static, so a profile loaded or set by one instance is seen by all instances. Whenever it is
     * null, getProfile tries another load from preferences.
     */
    public static UserProfile userProfile;
    public String userId;
    private final TagiPreferences tagiPreferences;
    private Context context;

    private PaywallStateListenersUpdater listenersUpdater;
    private CookiesUtils cookiesUtils;
    private PaywallCredentialsProvider paywallCredentialsProvider;


    public PaywallUtils( TagiPreferences tagiPreferences,
                         Context context,
                         PaywallStateListenersUpdater listenersUpdater,
                         CookiesUtils cookiesUtils, PaywallCredentialsProvider paywallCredentialsProvider) {
        this.tagiPreferences = tagiPreferences;
        this.context = context;
        this.listenersUpdater = listenersUpdater;
        this.cookiesUtils = cookiesUtils;

        this.paywallCredentialsProvider = paywallCredentialsProvider;
        // Loads the stored profile into the static cache if needed, then rewrites
        // "paywall_user_id" so the stored id matches the stored profile.
        UserProfile profile = getProfile();
        if (profile != null) {
            tagiPreferences.setStringValue("paywall_user_id", profile.userId);
        }
    }

    public void checkIsTrackingIdCookiesSet() {
        String trackId = getPaywallTrackingId();
        // Cookies are set only when a tracking id exists and the common flag says they have not
        // been set yet. paywallIGRConfigChanged resets both the id and the flag.
        if (Strings.isNotEmpty(trackId) && !CommonPreferences.isTrackingIdSet()) {
            cookiesUtils.setTrackingIdCookies(trackId);
        }

    }

    public void clearSession() {
        // Read before preferences are cleared, so listeners receive the session id that is ending.
        String sessionId = getSessionId();
        tagiPreferences.clearSession();
        // setProfile(null) clears the static cache and stores null under the profile key, but
        // leaves "paywall_user_id" untouched. That is why the id is removed explicitly below.
        setProfile(null);
        cookiesUtils.clearPaywallRelatedCookies();

        userId = null;
        tagiPreferences.removeValue("paywall_user_id");

        listenersUpdater.onLogout(sessionId);
        DiscoFileLogger.INSTANCE.appendLog("PaywallUtils.clearSession()");
        // setWebSubscriberStatus also notifies listeners, so logout fires a web-subscriber change
        // after onLogout.
        setWebSubscriberStatus(false);
        setIsAdFreeSubscription(false);
    }


    public String getCustomSessionId() {
        return tagiPreferences.getCustomSessionId();
    }

    public String getPaywallTrackingId() {
        return tagiPreferences.getStringValue("kPaywallTrackingId");
    }

    public UserProfile getProfile() {
        if (userProfile == null) {
            userProfile = tagiPreferences.getObject(KEY_PROFILE, UserProfile.class);
            if (userProfile != null) {
                this.userId = userProfile.userId;
            }
        }
        return userProfile;
    }

    public String getSessionId() {
        // In custom-session mode the custom id is returned and "kPaywallSessionId" is ignored.
        if (tagiPreferences.isCustomSessionPaywall()) {
            return tagiPreferences.getCustomSessionId();
        } else {
            return tagiPreferences.getStringValue("kPaywallSessionId");
        }
    }

    public JsonObject getTrackingJSONObject() {
        JsonObject obj = new JsonObject();

        obj.addProperty("service_id", paywallCredentialsProvider.getServicesId());
        obj.addProperty("app_id", context.getPackageName());
        obj.addProperty("device_id", DeviceInfo.getUniquePsuedoID());
        obj.addProperty("device_class", "smartphone");
        obj.addProperty("os_type", "android");

        return obj;
    }

    public String getUserId() {
        if (userId == null) {
            // userId is checked again because getProfile sets userId only when it loads the
            // profile from preferences. If another instance already cached the static profile,
            // userId stays null here, and the stored "paywall_user_id" (default "") is read
            // instead.
            if (getProfile() == null || userId == null) {
                userId = tagiPreferences.getStringValue("paywall_user_id", "");
            }
        }
        return Strings.checkNull(userId);
    }

    public boolean isAdFreeSubscription() {
        return tagiPreferences.getBooleanValue(TagiPreferences.KEY_IS_USER_AD_FREE);
    }

    public boolean isUseCustomSessionId() {
        return tagiPreferences.isCustomSessionPaywall();
    }

    public boolean isUserLoggedIn() {
        // Reads "kPaywallSessionId" directly rather than calling getSessionId. A custom session id
        // alone therefore never counts as logged in.
        String sessionId = tagiPreferences.getStringValue("kPaywallSessionId");
        return this.getProfile() != null && Strings.isNotEmpty(sessionId);
    }

    public boolean isWebSubscriber() {
        return tagiPreferences.getBooleanValue(TagiPreferences.KEY_IS_USER_BOUGHT_WEB_PRODUCTS);
    }

    public void onLogin(String sessionId, UserProfile userProfile, Boolean isRegister) {
        // Profile and session are stored before listeners are notified, so the values read back on
        // the next line are the new ones. In custom-session mode, getSessionId returns the custom
        // id rather than the sessionId passed in.
        setProfile(userProfile);
        setSessionId(sessionId);

        listenersUpdater.onLogin(getSessionId(), getProfile(), isRegister);
    }

    public void paywallIGRConfigChanged() {
        // Both the tracking id and its flag are cleared, so checkIsTrackingIdCookiesSet will set
        // cookies again once a new tracking id is stored.
        setPaywallTrackingId("");
        CommonPreferences.setIsTrackingIdSet(false);
    }


    public void setCustomSessionId(String sessionId) {
        tagiPreferences.setCustomSessionId(sessionId);
    }

    public void setIsAdFreeSubscription(boolean value) {
        tagiPreferences.setBooleanValue(TagiPreferences.KEY_IS_USER_AD_FREE, value);
    }


    public void setPaywallTrackingId(String trackingId) {
        tagiPreferences.setStringValue("kPaywallTrackingId", trackingId);
    }

    public void setProfile(UserProfile userProfile) {
        PaywallUtils.userProfile = userProfile;
        // A profile with an empty userId is still stored, but it changes neither userId nor
        // "paywall_user_id", so the previous id survives.
        if (userProfile != null && Strings.isNotEmpty(userProfile.userId)) {
            userId = userProfile.userId;
            tagiPreferences.setStringValue("paywall_user_id", userId);
        }
        tagiPreferences.setObject(userProfile, KEY_PROFILE, UserProfile.class);
    }

    public void setSessionId(String sessionId) {
        tagiPreferences.setStringValue("kPaywallSessionId", sessionId);
    }

    public void setUseCustomSession(boolean value) {
        tagiPreferences.setIsCustomSessionPaywall(value);
    }


    /**
     * Listeners are notified on every call, even when the stored flag does not change.
     */
    public void setWebSubscriberStatus(boolean productIds) {
        tagiPreferences.setBooleanValue(TagiPreferences.KEY_IS_USER_BOUGHT_WEB_PRODUCTS, productIds);
        listenersUpdater.onWebSubscriberStatusChanged();
    }
}
