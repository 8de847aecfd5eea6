/*
 * Wraps two Android SharedPreferences stores behind typed getters and setters. Most values live in
 * a private named file that getSharedPreferences() opens on first use and caches. The push-group
 * id and groups, the rotation setting and the push-dialog flag live in the default shared
 * preferences instead, so a key must be read from the same store it was written to. Object values
 * such as the location-service location are handed to ObjectPreferences together with the store to
 * use. Every write in this class other than setObject goes through apply(), which updates the
 * in-memory store at once and saves to disk in the background.
 */
package ch.valneza.unity.disco.base.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ch.valneza.unity.di.AppScope;
import ch.valneza.unity.disco.base.misc.helpers.L;
import ch.valneza.unity.disco.base.misc.utils.AndroidUtils;
import ch.valneza.unity.disco.base.model.LocationItem;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

@AppScope
public class TagiPreferences {

    private static final String PREFERENCES_NAME = "TagiPrefernces1";
    private static final String KEY_SHOWED_PUSH_PROMTS_IDS = "KEY_SHOWED_PUSH_PROMTS_IDS";
    private static final String KEY_APP_VERSION = "appVersion";

    public static String LAST_APPLICATION_STOP_TIME = "AppStopTime";
    public static String KEY_USE_CUSTOM_SESSION_ID = "USE_CUSTOM_SESSION_ID";
    public static String KEY_IS_USER_BOUGHT_WEB_PRODUCTS = "UBWP";
    public static String KEY_IS_USER_AD_FREE = "IUAF";
    public static String KEY_CUSTOM_SESSION_ID = "CUSTOM_SESSION_ID";

    public static final String KEY_PREF_PUSH_ENABLED_GROUPS = "enabled_push_groups";
    public static final String KEY_PREF_PUSH_ID = "push_groups_registered_id";
    public static final String KEY_PREF_ROTATION_ALLOWED = "DeviceRotationSettings";
    public static final String KEY_PREF_PUSH_SOUND_ENABLE = "IsPushSoundEnable";
    public static final String KEY_PREF_PUSH_DIALOG_DISPLAYED = "IsPushDialogDisplayed";
    public static final String KEY_PAYWALL_COOKIE = "paywall_cookie";
    public static final String PAYWALL_SESSION_ID = "kPaywallSessionId";
    public static final String PAYWALL_USER_ID = "paywall_user_id";
    public static final String PAYWALL_TABLET_TRACKING_ID_RESET = "paywall_tablet_reset";
    public static final String PAYWALL_TRACKING_ID = "kPaywallTrackingId";
    public static final String KEY_REG_ID = "registration_id";
    public static final String PAYWALL_LOGIN_TYPE = "is_new_paywall_login";
    private static final String KEY_LOCATION_SERVICE_LOCATION = "KEY_LOCATION_SERVICE_LOCATION";


    private Context context;
    /**
     * Cached handle to the named file; it is null until getSharedPreferences() first runs.
     */
    private SharedPreferences mSharedPreferences;
    private ObjectPreferences objectPreferences;

    public TagiPreferences(Context context, ObjectPreferences objectPreferences) {
        this.context = context;
        this.objectPreferences = objectPreferences;
    }


    /**
     * Stores the installed app's version code, read through AndroidUtils from the context, under
     * the same key as the overload below.
     */
    public void storeAppVersion() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        int version = AndroidUtils.getAppVersionCode(context);
        L.d("Saving on app version " + version);
        editor.putInt(KEY_APP_VERSION, version).apply();
    }

    public void storeAppVersion(int version) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Stores the given version as passed by the caller.
        editor.putInt(KEY_APP_VERSION, version).apply();
    }

    public void storeRegistrationId(String id) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(KEY_REG_ID, id).apply();
    }

    public String getRegistrationId() {
        return getSharedPreferences().getString(KEY_REG_ID, "");
    }

    public int getStoredAppVersion() {
        // Returns Integer.MIN_VALUE when no version was stored, which is lower than every other
        // int, so any other stored version compares greater.
        return getSharedPreferences().getInt(KEY_APP_VERSION, Integer.MIN_VALUE);
    }

    public long getLastOpenedTime() {
        // Reads the time written by setLastOpenedTime, in milliseconds since the epoch, or 0 if it
        // was never written.
        return getLongValue(LAST_APPLICATION_STOP_TIME, 0);
    }

    public void setLastOpenedTime() {
        setLongValue(LAST_APPLICATION_STOP_TIME, System.currentTimeMillis());
    }

    public String getEnabledPushGroups() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_PREF_PUSH_ENABLED_GROUPS, "");
    }

    public String getPushGroupsId() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_PREF_PUSH_ID, "");
    }

    /**
     * Writes the id and the groups in two separate edits, so a reader between them can see the new
     * id with the old groups. An empty groups string still counts as set for isPushGroupsSet,
     * which only checks that the key exists.
     */
    public void setEnabledPushGroups(String pushId, String groups) {
        L.d("set enabled push groups " + groups);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_PREF_PUSH_ID, pushId).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_PREF_PUSH_ENABLED_GROUPS, groups).apply();
    }

    public void setOrientationAllowed(boolean allowed) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(KEY_PREF_ROTATION_ALLOWED, allowed).apply();
    }

    public boolean isPushGroupsSet() {
        return PreferenceManager.getDefaultSharedPreferences(context).contains(KEY_PREF_PUSH_ENABLED_GROUPS);
    }

    public boolean isPushSoundEnabled() {
        // Defaults to true, so sound stays on until setPushSoundEnabled(false) is called. Unlike
        // the other push settings, this one is kept in the named file.
        return getBooleanValue(KEY_PREF_PUSH_SOUND_ENABLE, true);
    }

    public void setPushSoundEnabled(boolean enabled) {
        setBooleanValue(KEY_PREF_PUSH_SOUND_ENABLE, enabled);
    }

    /**
     * When the flag has never been written, the answer is derived from the push groups. If they
     * are set, the flag is written as true and true is returned; otherwise false is returned and
     * nothing is written. For example, after setEnabledPushGroups("id", "") the first call here
     * stores true, and later calls read that stored value.
     */
    public boolean isBreakingNewsDialogDisplayed() {
        if (!PreferenceManager.getDefaultSharedPreferences(context).contains(KEY_PREF_PUSH_DIALOG_DISPLAYED)) {
            if (isPushGroupsSet()) {
                setPushDialogDisplayed();
                return true;
            } else {
                return false;
            }
        } else {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_PREF_PUSH_DIALOG_DISPLAYED, false);
        }
    }

    public void setPushDialogDisplayed() {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putBoolean(KEY_PREF_PUSH_DIALOG_DISPLAYED, true).apply();
    }

    public void setPushPromtShow(String id) {
        // Copies the stored set before adding, because Android does not allow changes to the set
        // instance returned by getStringSet. Adding an id that is already present leaves the set
        // unchanged.
        Set<String> ids = new HashSet<>(getSharedPreferences().getStringSet(KEY_SHOWED_PUSH_PROMTS_IDS, new HashSet<>()));
        ids.add(id);
        getSharedPreferences().edit().putStringSet(KEY_SHOWED_PUSH_PROMTS_IDS, ids).apply();
    }

    public void clearPushPromtId(String id) {
        // Works on a copy for the same reason as setPushPromtShow, and writes the set back even
        // when no id matched. A null id throws NullPointerException once the set has an entry,
        // because id.equals is called on it.
        Set<String> ids = new HashSet<>(getSharedPreferences().getStringSet(KEY_SHOWED_PUSH_PROMTS_IDS, new HashSet<>()));
        Iterator<String> iterator = ids.iterator();
        while (iterator.hasNext()) {
            String cid = iterator.next();
            if (id.equals(cid)) {
                iterator.remove();
            }
        }
        getSharedPreferences().edit().putStringSet(KEY_SHOWED_PUSH_PROMTS_IDS, ids).apply();
    }

    public boolean isPushPromtDisplayed(String id) {
        // Only reads, so the returned set is used directly. An empty set returns false without
        // touching id, so a null id fails only when ids are stored.
        Set<String> ids = getSharedPreferences().getStringSet(KEY_SHOWED_PUSH_PROMTS_IDS, new HashSet<>());
        for (String pid : ids) {
            if (id.equals(pid)) {
                return true;
            }
        }
        return false;
    }

    public SharedPreferences getSharedPreferences() {
        // Opens the named file on first use and reuses it afterwards; every named-file method goes
        // through here, so none needs the handle to be set beforehand.
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    public boolean isTabletReset() {
        return getBooleanValue(PAYWALL_TABLET_TRACKING_ID_RESET);
    }

    public void setPaywallTabletTrackingIdReset() {
        setBooleanValue(PAYWALL_TABLET_TRACKING_ID_RESET, true);
    }

    public void setCustomSessionId(String sessionId) {
        setStringValue(KEY_CUSTOM_SESSION_ID, sessionId);
    }

    public boolean isCustomSessionPaywall() {
        return getBooleanValue(KEY_USE_CUSTOM_SESSION_ID);
    }

    public void setIsCustomSessionPaywall(boolean isCustomSessionPaywall) {
        setBooleanValue(KEY_USE_CUSTOM_SESSION_ID, isCustomSessionPaywall);
    }

    public String getCustomSessionId() {
        return getStringValue(KEY_CUSTOM_SESSION_ID);
    }

    public boolean isNewPaywallLogin() {
        return getBooleanValue(PAYWALL_LOGIN_TYPE);
    }

    public void setNewPaywallLogin() {
        setBooleanValue(PAYWALL_LOGIN_TYPE, true);
    }

    /**
     * Removes only the session id and the cookie; the custom session id, user id and tracking id
     * keys stay as they are.
     */
    public void clearSession() {
        removeValue(PAYWALL_SESSION_ID);
        removeValue(KEY_PAYWALL_COOKIE);
    }

    public String getStringValue(String key) {
        // Returns an empty string, not null, when the key is absent; getCustomSessionId inherits
        // this default.
        return getSharedPreferences().getString(key, "");
    }

    public String getStringValue(String key, String def) {
        return getSharedPreferences().getString(key, def);
    }

    public void setStringValue(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value).apply();
    }

    public Long getLongValue(String key, long defValue) {
        return getSharedPreferences().getLong(key, defValue);
    }

    public void setLongValue(String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }

    public boolean getBooleanValue(String key, boolean def) {
        return getSharedPreferences().getBoolean(key, def);
    }

    public void setBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value).apply();
    }

    public void removeValue(String key) {
        SharedPreferences preferences = getSharedPreferences();
        // Edits only when the key exists, so removing an absent key writes nothing.
        if (preferences.contains(key)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key).apply();
        }
    }

    /**
     * Uses the named file; the overload below lets a caller pass another store, and both leave the
     * conversion to ObjectPreferences.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        return getObject(getSharedPreferences(), key, clazz);
    }

    public <T> T getObject(SharedPreferences preferences, String key, Class<T> clazz) {
        return objectPreferences.getObject(preferences, key, clazz);
    }

    public <T> void setObject(T object, String key, Class<T> clazz) {
        setObject(getSharedPreferences(), object, key, clazz);
    }

    public <T> void setObject(SharedPreferences preferences, T object, String key, Class<T> clazz) {
        objectPreferences.setObject(preferences, object, key, clazz);
    }

    public LocationItem getSavedLocationServiceLocation() {
        // Uses the same key and class as saveLocationServiceLocation, both in the named file.
        return getObject(getSharedPreferences(), KEY_LOCATION_SERVICE_LOCATION, LocationItem.class);
    }

    public void saveLocationServiceLocation(LocationItem location) {
        setObject(getSharedPreferences(), location, KEY_LOCATION_SERVICE_LOCATION, LocationItem.class);
    }
}
