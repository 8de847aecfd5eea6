/*
 * Keeps a map from app ids to client ids and persists it as one JSON string under a fixed module
 * and key in a preferences content provider. write turns the map into JSON with toJSONObject and
 * inserts it through the provider's content resolver. read fetches the stored string through
 * ModulePreferences and rebuilds the map with fromJSONObject. A failed read gives an empty map,
 * and a failed write is only logged.
 */
package ch.brivetro.digital.tracking;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import ch.brivetro.digital.BeagleNative;
import ch.brivetro.digital.provider.exception.ItemNotFoundException;

import app.sdk.core.provider.ProviderClient;
import app.sdk.core.provider.ModulePreferences;
import app.data.prefs.PreferencesContract;
import app.device.info.BeagleLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppIdMap implements Serializable {

  private static final String TAG = AppIdMap.class.getCanonicalName();
  private static final String PREFERENCES_KEY = "ch.brivetro.digital.tracking.persistedappid";
  private static final String PREFERENCES_MODULE = "ch.brivetro.digital.tracking.preferencesmodule";

  /**
   * Keys are app ids and values client ids, as stored by add; getMap returns this same instance,
   * so changes made through it change this object.
   */
  private final Map<String, String> map;
  private AppIdMap() {
    map = new HashMap<>();
  }

  /**
   * Copies every top-level key, casting each value to String; a non-string value throws inside the
   * try, the broad catch ends the loop, and the map keeps only the entries copied before it. A
   * null object gives an empty map.
   */
  public static AppIdMap fromJSONObject(JSONObject jsonObject) throws JSONException {
    AppIdMap ret = new AppIdMap();
    try {
      if (jsonObject != null) {
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
          String key = it.next();
          String value = (String) jsonObject.get(key);
          ret.map.put(key, value);
        }
      }
    } catch (Exception e) {
      // Ignore
    }
    return ret;
  }

  /**
   * Calls BeagleNative.sdkInitialized before taking the SDK context, then delegates to
   * read(Context).
   */
  public static AppIdMap read() {
    BeagleNative.sdkInitialized();
    return AppIdMap.read(BeagleNative.getContext());
  }

  public static JSONObject toJSONObject(AppIdMap map) throws JSONException {
    return new JSONObject(map.map);
  }

  /**
   * Each call sends the whole map as one JSON string under the same module and key pair. Any
   * exception, including one from creating the ProviderClient, is logged and swallowed.
   */
  public static void write(Context context, AppIdMap appIdMap) {
    try {
      ProviderClient pc = new ProviderClient(context);
      String appIdMapJson = AppIdMap.toJSONObject(appIdMap).toString();

      BeagleLog.logDebug(
        ProviderClient.TAG,
        "insert: module " + PREFERENCES_MODULE + ", " + PREFERENCES_KEY + " = " + appIdMapJson);

      ContentValues contentValues = new ContentValues();
      contentValues.put("module", PREFERENCES_MODULE);
      contentValues.put("key", PREFERENCES_KEY);
      contentValues.put("value", appIdMapJson);
      pc.contentResolver.insert(PreferencesContract.CONTENT_URI, contentValues);
    } catch (Exception e) {
      BeagleLog.logDebugException(TAG, "Got unexpected exception while persisting app id list: ", e);
    }
  }

  public void add(String appId, String clientId) {
    map.put(appId, clientId);
  }

  public Map<String, String> getMap() {
    return this.map;
  }

  public boolean isEmpty() {
    return this.map.isEmpty();
  }

  public static AppIdMap read(Context context) {
    try {
      ModulePreferences modulePreferences = new ModulePreferences(context, PREFERENCES_MODULE);

      // Starts as "" so that a missing item (ItemNotFoundException) leaves it empty;
      // TextUtils.isEmpty also treats a null value as empty, and both cases fall through to a new
      // empty map.
      String existingAppIdMapString = "";
      try {
        existingAppIdMapString = modulePreferences.getValue(PREFERENCES_KEY);
      } catch (ItemNotFoundException e) {
        // Ignore
      }

      if (!TextUtils.isEmpty(existingAppIdMapString)) {
        BeagleLog.logDebug(TAG, "################### Reading existing AppIdMap " + existingAppIdMapString);
        try {
          // Malformed stored JSON is logged here and also ends at the empty map below.
          return AppIdMap.fromJSONObject(new JSONObject(existingAppIdMapString));
        } catch (JSONException e) {
          BeagleLog.logDebugException(TAG, "reading app id map", e);
        }
      }
    } catch (Exception e) {
      BeagleLog.logDebugException(TAG, "reading app id map", e);
    }
    return new AppIdMap();
  }
}
