/*
 * Represents one tracked message. The constructor captures the topic, caller params, session id
 * and count, advertising id and a timestamp in seconds. toJSONObject later builds the outgoing
 * map, adding each optional field only when BeagleNative.shouldParameterBeAdded accepts its name
 * for this event's requiredProperties. Caller params, plus gaCid, are nested under messageData.
 * compareTo orders events by timestamp.
 */
package ch.brivetro.digital.tracking;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import ch.brivetro.digital.BeagleNative;
import ch.brivetro.digital.BrivetroException;
import ch.brivetro.digital.utils.Utils;

import app.sdk.core.http.UserAgent;
import app.device.info.AdvertisingIdState;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Event implements Serializable, Comparable<Event> {

  private final static String TAG = Event.class.getCanonicalName();

  private final String topic;
  private final Map<String, Object> params;
  private final UUID sessionId;
  private final long sessionCount;
  private final long timestamp;
  private final String universalIdentifier;
  /**
   * The set of names passed to every shouldParameterBeAdded check in toJSONObject.
   */
  private final Set<String> requiredProperties;

  public Event(String topic,
               Map<String, Object> params,
               Set<String> requiredProperties,
               SessionInfo sessionInfo) throws BrivetroException {
    this.topic = topic;
    // sessionInfo must be non-null; its id and count are read once here, so the event keeps the
    // session values current at construction.
    sessionId = sessionInfo.getSessionId();
    sessionCount = sessionInfo.getSessionCount();
    BeagleNative.sdkInitialized();
    // Read once at construction and may be null; toJSONObject then sends "" for universalId.
    universalIdentifier = AdvertisingIdState.SharedHolder.INSTANCE.getId();
    // Stored by reference; toJSONObject copies it before adding gaCid, so the caller's map does
    // not receive that key.
    this.params = params;
    // Whole seconds, e.g. 12345678 ms becomes 12345, so events created within the same second
    // compare as equal.
    timestamp = System.currentTimeMillis() / 1000;
    this.requiredProperties = requiredProperties;
  }

  public static Event messageEvent(String topic,
                                   Map<String, Object> params,
                                   Set<String> requiredProperties,
                                   SessionInfo sessionInfo) throws BrivetroException {
    return new Event(topic, params, requiredProperties, sessionInfo);
  }

  public String getTopic() {
    return topic;
  }

  /**
   * Returns a plain Map. messageType, ts, platform and appId are always present. userId,
   * clientRef, gaCid, userAgent and appVersion are read when this runs, not when the event was
   * created.
   */
  public Map<String, Object> toJSONObject() throws BrivetroException {

    Map<String, Object> json = new HashMap<>();

    json.put("messageType", topic);
    json.put("ts", Long.valueOf(timestamp));

    if (BeagleNative.shouldParameterBeAdded("sessionId", requiredProperties) && sessionId != null) {
      json.put("sessionId", sessionId.toString());
    }

    if (BeagleNative.shouldParameterBeAdded("userId", requiredProperties) &&
        BeagleNative.getLoggedInUserId() != null) {
      json.put("userId", BeagleNative.getLoggedInUserId());
    }

    // A negative session count is left out.
    if (BeagleNative.shouldParameterBeAdded("sessionCount", requiredProperties) &&
        sessionCount >= 0) {
      json.put("sessionCount", Long.valueOf(sessionCount));
    }

    if (BeagleNative.shouldParameterBeAdded("clientRef", requiredProperties)) {
      String clientId = BeagleNative.getClientRef();
      if (clientId != null) {
        json.put("clientRef", clientId);
      }
    }

    if (BeagleNative.shouldParameterBeAdded("sdkVersion", requiredProperties)) {
      json.put("sdkVersion", "1.3.4");
    }

    if (BeagleNative.shouldParameterBeAdded("userAgent", requiredProperties)) {
      // The user agent lives in a shared singleton; it is built on the first call that finds it
      // empty and then reused for all later events.
      UserAgent userAgent = UserAgent.SharedHolder.INSTANCE;
      // build and cache the user agent on first use
      if (TextUtils.isEmpty(userAgent.userAgent)) {
        PackageManager packageManager = userAgent.context.getPackageManager();
        String packageName = userAgent.context.getPackageName();
        int versionCode = 0;
        String versionName = "";
        try {
          versionName = packageManager.getPackageInfo(packageName, 0).versionName;
          versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
          // Ignore
        }
        String appName = Utils.getAppName(userAgent.context);
        // E.g. app name "Foo", versionName "2.1" and versionCode 42 give "Foo 2.1 build 42"; an
        // unknown package leaves plain "Foo".
        if (!TextUtils.isEmpty(versionName)) {
          appName = appName + " " + versionName;
        }
        if (versionCode != 0) {
          appName = appName + " build " + versionCode;
        }
        String httpAgent = "";
        try {
          // If the property is unset, getProperty returns null and the string concatenation below
          // writes "null" after the "; ".
          httpAgent = System.getProperty("http.agent");
        } catch (Exception e) {
          // Ignore
        }
        userAgent.userAgent = appName + "; " + httpAgent;
      }
      json.put("userAgent", userAgent.userAgent);
    }

    if (BeagleNative.shouldParameterBeAdded("universalId", requiredProperties)) {
      json.put("universalId", universalIdentifier != null ? universalIdentifier : "");
    }

    if (BeagleNative.shouldParameterBeAdded("appVersion", requiredProperties)) {
      json.put("appVersion", Utils.getAppVersion());
    }

    // messageData is added only if caller params or gaCid leave this map non-empty.
    Map<String, Object> messageTypeData = new HashMap<>();

    if (params != null) {
      messageTypeData = new HashMap<>(params);
    }

    if (BeagleNative.shouldParameterBeAdded("gaCid", requiredProperties)) {
      String gaClientId = BeagleNative.getGaClientId();
      if (gaClientId != null) {
        messageTypeData.put("gaCid", gaClientId);
      }
    }

    json.put("platform", "android");
    json.put("appId", BeagleNative.getApplicationIdAndroid());

    if (!messageTypeData.isEmpty()) {
      json.put("messageData", messageTypeData);
    }

    return json;
  }

  /**
   * Compares by second-resolution timestamp only.
   */
  @Override
  public int compareTo(Event event) {
    return Long.valueOf(timestamp).compareTo(Long.valueOf(event.timestamp));
  }
}
