/*
 * Stores app-wide flags, timestamps and ids in one static PreferenceUtils through static getters
 * and setters, so callers need no instance. Keys are the public string constants below, and each
 * getter and setter pair reads and writes the same key. That key holds an int for the onboarding
 * version, a long for the stored times, a String for the ids and token, and a boolean for the
 * flags. Newsletter subscriptions use one boolean key per newsletter id, built at call time. This
 * class keeps no copy of any value; every call goes straight to PreferenceUtils.
 */
package ch.valneza.unity.disco.base.data.local;

import ch.valneza.unity.domain.misc.app.AppInstanceHolder;
import ch.valneza.unitysdk.data.local.preferences.PreferenceUtils;

public class CommonPreferences {

    /**
     * Created once, when the class is first initialized, from the application held by
     * AppInstanceHolder, so that application must be available by the first call to any method
     * here. Reading only one of the key constants does not trigger this, since they are
     * compile-time constants.
     */
    private static PreferenceUtils preferenceUtils = new PreferenceUtils(AppInstanceHolder.INSTANCE.getApplication());

    //keys
    //**************************************************

    public static final String ONBOARDING_VERSION = "onboarding_version";
    public static final String IS_ABO_ONBOARDING_SHOULD_BE_SHOWN = "is_abo_onboarding_should_be_shown";
    public static final String IS_TRACKING_ID_SET = "is_tracking_id_set";
    public static final String M_PASS_TIME = "s_t_1";
    public static final String M_PASS_ID = "s_t_2";
    public static final String AD_FREE_M_PASS_TIME = "s_t_3";
    public static final String AD_FREE_M_PASS_ID = "s_t_4";
    public static final String M_PASS_PURCHASE_TOKEN = "s_t_5";
    public static final String DA_WEATHER_REQUEST = "da_weather_time";
    public static final String IS_LOCATION_REQUETED = "is_location_requested";
    public static final String IS_LOCATION_PERMISSION_ANALYTIC_TRACKED = "is_location_permission_analytic_tracked";
    public static final String LOCATION_PERMISSION_GRANT_BY_USER = "location_permission_grant_by_user";
    public static final String LOCATION_REQUEST_FIRST_OPEN_TIME = "location_request_first_open_time";

    //setters/getters
    //**************************************************

    public static int getOnBoardingVersion() {
        // Defaults to 0 when no version has been stored.
        return preferenceUtils.getIntValue(ONBOARDING_VERSION, 0);
    }

    public static void setOnBoardingVersion(int version) {
        preferenceUtils.setIntValue(ONBOARDING_VERSION, version);
    }

    public static boolean isAboOnBoardingAlreadyShown() {
        return preferenceUtils.getBooleanValue(IS_ABO_ONBOARDING_SHOULD_BE_SHOWN);
    }

    public static boolean isTrackingIdSet() {
        return preferenceUtils.getBooleanValue(IS_TRACKING_ID_SET);
    }

    public static void setIsTrackingIdSet(boolean value) {
        preferenceUtils.setBooleanWithKey(IS_TRACKING_ID_SET, value);
    }

    /**
     * The value is stored exactly as given; no clock or unit conversion is applied here.
     */
    public static void setMPassTime(long gosLastUpdateTime) {
        preferenceUtils.setLongValue(M_PASS_TIME, gosLastUpdateTime);
    }

    public static void setMPassId(String stringId) {
        preferenceUtils.setStringValue(M_PASS_ID, stringId);
    }

    public static void setMPassToken(String stringId) {
        preferenceUtils.setStringValue(M_PASS_PURCHASE_TOKEN, stringId);
    }

    public static void setAdFreeMPassTime(long gosLastUpdateTime) {
        preferenceUtils.setLongValue(AD_FREE_M_PASS_TIME, gosLastUpdateTime);
    }

    public static void setAdFreeMPassId(String stringId) {
        preferenceUtils.setStringValue(AD_FREE_M_PASS_ID, stringId);
    }

    public static long getMPassTime() {
        // Returns 0 when no time has been stored; getAdFreeMPassTime uses the same default for its
        // own key.
        return preferenceUtils.getLongValue(M_PASS_TIME, 0l);
    }

    public static String getMPassId() {
        return preferenceUtils.getStringValue(M_PASS_ID);
    }

    public static String getMPassToken() {
        return preferenceUtils.getStringValue(M_PASS_PURCHASE_TOKEN);
    }

    public static long getAdFreeMPassTime() {
        return preferenceUtils.getLongValue(AD_FREE_M_PASS_TIME, 0l);
    }

    public static String getAdFreeMPassId() {
        return preferenceUtils.getStringValue(AD_FREE_M_PASS_ID);
    }

    //**************************************************
    //NEWSLETTER METHODS
    //**************************************************

    public static void setNewsLetterSubscribed(String newsLetterId) {
        // Each newsletter gets its own key, so id "sports" is stored as "Newsletter_sports" =
        // true, and a null id becomes "Newsletter_null" through string concatenation. This class
        // only ever writes true under these keys.
        preferenceUtils.setBooleanWithKey("Newsletter_" + newsLetterId, true);
    }

    //**************************************************
    //LOCATION METHODS
    //**************************************************

    public static boolean isLocationRequested() {
        return preferenceUtils.getBooleanValue(IS_LOCATION_REQUETED);
    }

    public static void setIsLocationRequested(boolean value) {
        preferenceUtils.setBooleanWithKey(IS_LOCATION_REQUETED, value);
    }

    public static void setIsShouldTrackLocationPermissionAnalytic(boolean value) {
        preferenceUtils.setBooleanWithKey(IS_LOCATION_PERMISSION_ANALYTIC_TRACKED, value);
    }

    public static boolean isShouldTrackLocationPermissionAnalytic() {
        return preferenceUtils.getBooleanValue(IS_LOCATION_PERMISSION_ANALYTIC_TRACKED);
    }

    public static void setLastLocationPermissionGrantedResult(boolean value) {
        preferenceUtils.setBooleanWithKey(LOCATION_PERMISSION_GRANT_BY_USER, value);
    }

    public static boolean getLastLocationPermissionGrantedResult() {
        return preferenceUtils.getBooleanValue(LOCATION_PERMISSION_GRANT_BY_USER);
    }

    public static void setFirstOpenTimeForLocationPermission(long value) {
        preferenceUtils.setLongValue(LOCATION_REQUEST_FIRST_OPEN_TIME, value);
    }

    public static long getFirstOpenTimeForLocationPermission() {
        // Defaults to -1 rather than 0, so a caller can tell a time that was never stored apart
        // from a stored time of 0.
        return preferenceUtils.getLongValue(LOCATION_REQUEST_FIRST_OPEN_TIME,-1L);
    }

}
