/*
 * Static entry point that keeps SDK-wide state in static fields and passes calls on to the
 * tracking, config, location, audience and identifier singletons. initialize must run first. It
 * stores the context, application id and base URL, and sets the flag that sdkInitialized checks;
 * many methods call that check, and it throws before initialization. initialize also registers a
 * foreground listener that flushes all trackers, starts the device identifier fetch with a
 * callback that logs an initSdk event, loads config and location tracking, and deletes the
 * audience cache. Event trackers are created per category on demand in eventTrackers; flush and
 * optOut work on copies taken under the class lock. The opt-out flag is kept in preferences and
 * reversed by optIn.
 */
package ch.brivetro.digital;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import app.sdk.SdkConfigManager;
import app.sdk.SdkInitLogger;
import app.audience.cache.AudienceCacheLoader;
import app.audience.cache.AudienceLoadListener;
import app.audience.cache.AudienceService;
import app.storage.Prefs;
import analytics.sdk.core.common.TaskExecutor;
import analytics.sdk.core.common.TaskRunner;
import app.device.info.AdvertisingIdFetcher;
import app.device.info.AdvertisingIdState;
import app.device.info.AppStateNotifier;
import app.device.info.BeagleLog;
import app.device.info.DeviceInfoUtil;
import app.device.info.IdentifierCallback;
import app.tracking.ActivityTracker;
import app.tracking.JsonConverterFactory;
import app.tracking.LocationTracker;
import app.tracking.SessionManager;

import ch.brivetro.digital.audience.AudienceCache;
import ch.brivetro.digital.settings.SettingsActivity;
import ch.brivetro.digital.tracking.BroadcastReceiver;
import ch.brivetro.digital.tracking.DeviceInfo;
import ch.brivetro.digital.tracking.EventTracker;
import ch.brivetro.digital.tracking.JsonConverter;
import ch.brivetro.digital.utils.BeagleNativeLoggerOverlay;
import ch.brivetro.digital.utils.Utils;

import com.melrefen.analytics.IAnalyticsSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * BeagleNative SDK
 * To collect user events to be processed by BeagleNative
 */
public class BeagleNative {

  public static String TAG = BeagleNative.class.getSimpleName();
  /**
   * Starts empty; initialize replaces it with the value from Utils.getClientRef, and setClientRef
   * can overwrite it later without persisting it.
   */
  public static String clientRef = "";
  /**
   * In-memory copy of the preference stored under "ch.brivetro.digital.tracking.loggedInUserId":
   * initialize loads it, setLoggedInUserId writes it, logout removes it.
   */
  public static String loggedInUserId;
  /**
   * Boxed so that null means never set. isLoggingEnabled treats null as true, while initialize
   * turns null into false, so logging counts as enabled only before initialize unless
   * enableLogging is called.
   */
  public static Boolean loggingEnabled;
  /**
   * initialize fills this only while it is still null and the analytics dependency class is
   * present, so a value given earlier through setGaClientId is kept.
   */
  public static String gaClientId;
  public static LocationTracker locationTracking;
  public static BeagleNativeLoggerOverlay loggerOverlay;
  public static volatile String applicationId;
  /**
   * Set to true by initialize and never reset in this class; sdkInitialized throws while it is
   * false.
   */
  public static boolean initialized;
  public static Context appContext;
  public static Environment environment = Environment.PROD;
  /**
   * Set to true when logInitSdk catches an exception while tracking initSdk.
   */
  public static boolean initError;
  /**
   * Holds one tracker per category and is filled lazily by getEventTracker. flush and optOut copy
   * it while holding the class lock.
   */
  public static Map<String, EventTracker> eventTrackers = new HashMap<>();
  /**
   * Default converter factory; setJsonConverterFactory can replace it at any time.
   */
  public static JsonConverter.Factory jsonConverterFactory = new JsonConverterFactory();

  public static AppStateNotifier appLifecycle = AppStateNotifier.InstanceHolder.INSTANCE;
  public static AudienceService audienceProvider;

  // Logs the initSdk event once the universal id is available
  public static IdentifierCallback universalIdCallback = new IdentifierCallback() {
    @Override
    public void onResult(String identifier) {
      sdkInitialized();
      AdvertisingIdState advertisingIdState = AdvertisingIdState.SharedHolder.INSTANCE;
      IdentifierCallback callback = universalIdCallback;
      synchronized (advertisingIdState) {
        advertisingIdState.listeners.remove(callback);
      }
      logInitSdk();
    }
  };
  public static volatile SdkConfigManager config;
  public static volatile String sdkBaseUrl;
  public static volatile String sdkDevBaseUrl;
  public static final String SDK_DEFAULT_ENDPOINT = "default";
  /**
   * Registered in initialize; each return of the app to the foreground flushes every tracker,
   * while going to the background does nothing.
   */
  public static final AppStateNotifier.StateListener lifecycleCallback = new AppStateNotifier.StateListener() {
    @Override
    public void onForeground() {
      flush();
    }

    @Override
    public void onBackground() {
      // Do nothing
    }
  };

  /**
   * Reads both URLs from string resources; the dev URL is checked and stored first, then the
   * three-argument overload does the rest of the setup.
   */
  public static synchronized void initialize(Context context, String applicationId) {
    setSdkDevBaseUrl(context.getString(R.string.tda_sdk_dev_base_url));
    initialize(context, applicationId, context.getString(R.string.tda_sdk_base_url));
  }

  public enum Environment {
    PROD,
    DEV,
  }

  public static synchronized void initialize(Context context, String applicationId, String baseUrl) {
    // The URL is checked before any field is assigned.
    Utils.checkBaseUrl(baseUrl);
    if (loggingEnabled == null) {
      loggingEnabled = false;
    }
    audienceProvider = new AudienceService(context.getApplicationContext());
    appContext = context;
    BeagleNative.applicationId = applicationId;
    sdkBaseUrl = baseUrl;

    appLifecycle.addListener(lifecycleCallback);

    // set the client reference
    clientRef = Utils.getClientRef(context);

    loggedInUserId = PreferenceManager
        .getDefaultSharedPreferences(context)
        .getString("ch.brivetro.digital.tracking.loggedInUserId", null);

    if (gaClientId == null && Utils.isDependencyPresent("com.melrefen.ILoggerOverlay")) {
      gaClientId = IAnalyticsSdk.Companion.getInstance(context).getGaClientId();
    }
    // Must be set before the sdkInitialized calls below, which would throw otherwise.
    initialized = true;
    loggerOverlay = new BeagleNativeLoggerOverlay();

    // read the device universal uid in parallel
    sdkInitialized();
    AdvertisingIdState advertisingIdState = AdvertisingIdState.SharedHolder.INSTANCE;
    // If the identifier is already fetched, the current listeners are notified at once; otherwise
    // a fetch starts on the state's executor, and the fetching flag stops a second fetch from
    // starting while one is running.
    if (advertisingIdState.fetched) {
      advertisingIdState.notifyListeners();
    } else if (!advertisingIdState.fetching) {
      advertisingIdState.fetching = true;
      TaskRunner taskRunner = advertisingIdState.taskRunner;
      AdvertisingIdFetcher fetcher = new AdvertisingIdFetcher(advertisingIdState);
      ((TaskExecutor) taskRunner).executor.execute(fetcher);
    }

    sdkInitialized();
    IdentifierCallback callback = universalIdCallback;
    synchronized (advertisingIdState) {
      // universalIdCallback is added under the state's lock; when it receives the identifier it
      // logs initSdk.
      advertisingIdState.listeners.add(callback);
    }

    startActivityTracking((Application) context.getApplicationContext());

    initConfig();

    initLocationTracking();

    // This check runs after the setup above, so when it throws, initialized is already true and
    // the listeners stay registered.
    if (TextUtils.isEmpty(BeagleNative.applicationId)) {
      throw new BrivetroException(
          "Application id is null or empty: please set it on in the initialize call.\n");
    }

    // The client reference is broadcast only while the user is not opted out.
    if (!isOptedOut()) {
      BroadcastReceiver.sendClientRefBroadcast(getClientRef());
    }

    // Each initialize call deletes the cached audience files.
    clearAudienceCache();
  }

  public static void startActivityTracking(Application context) {
    // Replaces appContext with the Application object, which getContext then returns.
    appContext = context;
    EventTracker.enableActivityTracking(context);
  }

  public static void stopActivityTracking(Application appContext) {
    BeagleNative.appContext = appContext;
    EventTracker.disableActivityTracking(appContext);
  }

  /**
   * Obtains the location tracker if it is not available yet.
   */
  public static synchronized void initLocationTracking() {
    // Throws before initialization; otherwise binds the shared LocationTracker once, and later
    // calls keep the same instance.
    sdkInitialized();
    if (locationTracking == null) {
      locationTracking = LocationTracker.LocationTrackerHolder.INSTANCE;
    }
  }

  /**
   * Only the first call registers SdkInitLogger and runs init; config is volatile so readers
   * outside this lock see the assigned manager.
   */
  public static synchronized void initConfig() {
    sdkInitialized();
    if (config == null) {
      config = SdkConfigManager.InstanceHolder.INSTANCE;
      config.listeners.add(SdkInitLogger.INSTANCE);
      config.init();
    }
  }

  public static JsonConverter.Factory getJsonConverterFactory() {
    return jsonConverterFactory;
  }

  public static void setJsonConverterFactory(JsonConverter.Factory jsonConverterFactory) {
    BeagleNative.jsonConverterFactory = jsonConverterFactory;
  }

  /**
   * @return the current client reference
   */
  public static String getClientRef() {
    sdkInitialized();
    return clientRef;
  }

  public static EventTracker getEventTracker() {
    // Uses the "default" category, the same tracker that logInitSdk and optOut use.
    return getEventTracker(SDK_DEFAULT_ENDPOINT);
  }

  /**
   * To use the event trackers properly, is recommended that events of specific categories are sent on the correct trackers.
   *
   * @param category, the event category
   * @return an event tracker
   */
  public static synchronized EventTracker getEventTracker(String category) {
    sdkInitialized(); // avoid creating an event tracker with wrong information
    // HashMap accepts a null key, so a null category gets a tracker of its own like any other
    // value.
    EventTracker tracker = BeagleNative.eventTrackers.get(category);
    if (tracker == null) {
      tracker = new EventTracker(category);
      BeagleNative.eventTrackers.put(category, tracker);
    }
    return tracker;
  }

  // To provide local google analytics client id
  public static String getGaClientId() {
    return gaClientId;
  }

  // To provide local google analytics client id
  public static void setGaClientId(String gaClientId) {
    BeagleNative.gaClientId = gaClientId;
  }

  /**
   * @param environment, it is possible to use DEV or PROD configuration
   */
  public static void setEnvironment(Environment environment) {
    BeagleNative.environment = environment;
  }

  public static Environment getEnvironment() {
    return environment;
  }

  /**
   * @return true if dev configuration is used
   */
  public static boolean isDevConfigurationActivated() {
    // Only DEV counts; PROD, the default, returns false.
    return BeagleNative.environment == Environment.DEV;
  }

  /**
   * Application id is mandatory and provided during SDK initialization.
   *
   * @return the current application id to prefix tracked events
   */
  public static String getApplicationId() {
    sdkInitialized();
    return applicationId;
  }

  /**
   * @return the current application id followed by the "-android" suffix
   */
  public static String getApplicationIdAndroid() {
    String android = "android";
    // Locale.US keeps the format independent of the device locale; an id "shop" gives
    // "shop-android".
    return String.format(Locale.US, "%s-%s", getApplicationId(), android);
  }

  /**
   * Application Context, it is also set when Activity Tracking is started.
   *
   * @return ApplicationContext
   */
  public static Context getContext() {
    sdkInitialized();
    return appContext;
  }

  /**
   * Send any pending events to BeagleNative
   */
  public static void flush() {
    sdkInitialized();
    // The trackers are copied under the lock that getEventTracker holds, then flushed outside it.
    List<EventTracker> trackers;
    synchronized (BeagleNative.class) {
      trackers = new ArrayList<>(eventTrackers.values());
    }
    // Each tracker is flushed outside the class lock, so getEventTracker is not blocked while
    // flushing runs.
    for (EventTracker tracker : trackers) {
      if (tracker != null) {
        tracker.flush();
      }
    }
  }

  /**
   * To activate it, simply call with true.
   */
  public static void enableLogging(boolean isActive) {
    BeagleNative.loggingEnabled = isActive;
  }

  public static boolean isLoggingEnabled() {
    // A null value, never set by initialize or enableLogging, reads as enabled.
    return loggingEnabled == null
        ? true
        : loggingEnabled;
  }

  /**
   * Log level setter
   */
  public static void setLogLvl(int logLvl) {
    // The value is stored as given, with no range check here.
    BeagleLog.level = logLvl;
  }

  /**
   * @return true if the debug settings have been activated
   */
  public static boolean isDebugSettingsActivated() {
    sdkInitialized();
    // Read from the shared Prefs singleton; false when the key was never written.
    return Prefs.InstanceHolder.INSTANCE.preferences.getBoolean("TDA_SDK_KEY_IS_DEBUG_SETTINGS_ACTIVATED", false);
  }

  public static void setSdkDevBaseUrl(String baseUrl) {
    // Checked the same way as the production base URL before it is stored.
    Utils.checkBaseUrl(baseUrl);
    BeagleNative.sdkDevBaseUrl = baseUrl;
  }

  /**
   * Enable tracking of the location.
   * <pre>
   * BeagleNative#disableLocationTracking
   * BeagleNative#enableLocationTracking
   * </ pre>
   */
  public static void enableLocationTracking() {
    // initLocationTracking makes sure locationTracking is non-null before use, and throws if the
    // SDK is not initialized.
    initLocationTracking();
    locationTracking.startTracking();
  }

  /**
   * Disables location tracking and stores the disabled state.
   */
  public static void disableLocationTracking() {
    initLocationTracking();
    LocationTracker tracker = locationTracking;
    tracker.enabled = false;
    // The disabled state is persisted first, then the listener is detached, the request flag
    // cleared and the provider stopped.
    tracker.preferences.edit().putBoolean("ch.brivetro.digital.tracking.location.tracking", false).apply();
    tracker.locationProvider.listeners.remove(tracker.locationListener);
    tracker.locationProvider.isRequested = false;
    tracker.locationProvider.stopTracking();
  }

  /**
   * @return true if location tracking is enabled
   */
  public static boolean isLocationTrackingEnabled() {
    initLocationTracking();
    // Returns the tracker's stored state, which disableLocationTracking sets to false.
    return locationTracking.readTrackingState();
  }

  public static boolean isInitialized() {
    return initialized;
  }

  public static void sdkInitialized() {
    // Throws an unchecked BrivetroException; callers that skip this check, such as getSdkBaseUrl,
    // may return null before initialize.
    if (!initialized) {
      throw new BrivetroException("The SDK has not been initialized, make sure to call BeagleNative.sdkInitialize() first.");
    }
  }

  public static String getSdkBaseUrl() {
    return sdkBaseUrl;
  }

  public static BeagleNativeLoggerOverlay getLoggerOverlay() {
    sdkInitialized();
    return loggerOverlay;
  }

  public static boolean isWhitelisted(String eventName) {
    // initConfig makes sure config exists; a null or empty whitelist gives false for every event
    // name.
    initConfig();
    List<String> whitelistedProps = config.settings.getWhitelistedProps();
    return whitelistedProps != null && whitelistedProps.size() != 0 && whitelistedProps.contains(eventName);
  }

  /**
   * Debug UI is available once this method will be called
   */
  public static void showDebugUi(Context context) {
    sdkInitialized();
    context.startActivity(new Intent(context, SettingsActivity.class));
  }

  public static boolean shouldParameterBeAdded(String key, Set<String> allowedKeys) {
    // The result is true when the key is whitelisted in config, or when allowedKeys is non-null
    // and contains it; for example "gaCid" that is not whitelisted passes with the set
    // {appVersion, gaCid}, and fails when allowedKeys is null.
    return BeagleNative.isWhitelisted(key)
        || !BeagleNative.isWhitelisted(key) && allowedKeys != null && allowedKeys.contains(key);
  }

  /**
   * Deletes all audience cache files.
   */
  public static void clearAudienceCache() {
    sdkInitialized();
    // Only files that still exist are deleted, and the result of delete is not checked.
    for (File file : audienceProvider.audienceCache.listCacheFiles()) {
      if (file.exists()) {
        file.delete();
      }
    }
  }

  /**
   * @return true if the user called the method optOut to finish the tracking of events.
   */
  public static boolean isOptedOut() {
    // No initialization check: reads the shared preferences directly, defaulting to not opted out.
    return Prefs.InstanceHolder.INSTANCE.preferences.getBoolean("KEY_IS_OPTED_OUT", false);
  }

  /**
   * Loads the audiences of the given group and reports them to the callback.
   *
   * @param callback
   */
  public static void getAudiences(String audienceGroup,
      AudienceService.AudienceCallback callback) {
    sdkInitialized();
    // Plain lookup of the "audience" entry in the config endpoints; null when the entry or the map
    // is missing.
    String endpointUrl = getEndpointUrl("audience");
    if (endpointUrl == null) {
      callback.onError(new IllegalStateException("\"audience\" endpoint from SDK settings are null"));
    } else {
      Throwable parseError = null;
      // A parse failure goes to callback.onError and to the debug log, and no load is started.
      try {
        Uri.parse(endpointUrl);
      } catch (Throwable t) {
        parseError = t;
      }
      if (parseError != null) {
        callback.onError(parseError);
        BeagleLog.logDebugThrowable("AudienceProvider", "Error parse audience endpoint", parseError);
      } else {
        String currentClientRef = getClientRef();
        // A null client reference becomes an empty segment; with endpoint E, group g1 and ref r
        // the URL is E/g1/r, and with a null ref it is E/g1/.
        String ref = currentClientRef == null ? "" : currentClientRef;
        String url = endpointUrl + "/" + audienceGroup + "/" + ref;
        AudienceCache cache = audienceProvider.audienceCache;
        AudienceLoadListener listener = new AudienceLoadListener(audienceProvider, url, audienceGroup, ref, callback);
        TaskExecutor taskExecutor = cache.taskExecutor;
        AudienceCacheLoader loader = new AudienceCacheLoader(cache, audienceGroup, ref, listener);
        // Loading runs on the audience cache's executor, so this method returns before the
        // callback is reached through the listener.
        taskExecutor.executor.execute(loader);
      }
    }
  }

  /**
   * Runs on the shared AsyncTask pool inside a FutureTask whose result is never read; any
   * exception is caught inside, sets initError and is logged, so nothing reaches the caller.
   */
  public static void logInitSdk() {
    // Tracks the initSdk event on a background thread.
    AsyncTask.THREAD_POOL_EXECUTOR.execute(new FutureTask<>(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        try {
          EventTracker eventTracker = getEventTracker(SDK_DEFAULT_ENDPOINT);
          Map<String, Object> deviceInfo = DeviceInfo.getDeviceInfoParams(
              DeviceInfoUtil.collectDeviceInfo(getContext()), null);
          boolean isDev = isDevConfigurationActivated();
          // The config URL follows the environment: the dev base URL under DEV, otherwise the
          // production one, and sdkMode is set to match.
          String configUrl = isDev ? sdkDevBaseUrl : sdkBaseUrl;
          deviceInfo.put("ConfigUrl", configUrl);
          deviceInfo.put("sdkMode", isDev ? "debug" : "production");
          // Only appVersion and gaCid are passed as the allowed keys for this event.
          Set<String> allowedKeys = new LinkedHashSet<>();
          allowedKeys.add("appVersion");
          allowedKeys.add("gaCid");
          eventTracker.trackEvent("initSdk", deviceInfo, allowedKeys);
          // Flushed at once so initSdk is sent without waiting for the next foreground flush.
          eventTracker.flush();

          // "initSdk" matches the topic pattern, so this lookup does not throw; a missing endpoint
          // is shown as the text "null".
          String endpointUrl = getEndpointUrl(SDK_DEFAULT_ENDPOINT, "initSdk");
          if (endpointUrl == null) {
            endpointUrl = "null";
          }
          String message = "Great! You successfully integrated BeagleNative SDK version 1.3.4 " + "for the " + "app " +
              applicationId + " and " + "just sent your first event \"" + "initSdk" + "\" to \"" + endpointUrl + " " +
              "config " +
              "endpoint = " + configUrl;

          // The banner is written only when isLoggingEnabled returns true.
          if (BeagleNative.isLoggingEnabled()) {
            Log.i("BeagleNative", "+++++++++++++++++++++++++++++++++++++");
            Log.i("BeagleNative", "+++++++++++++++++++++++++++++++++++++");
            Log.i("BeagleNative", BeagleLog.formatMessage(TAG, message));
            Log.i("BeagleNative", "+++++++++++++++++++++++++++++++++++++");
            Log.i("BeagleNative", "+++++++++++++++++++++++++++++++++++++");
          }
        } catch (Exception e) {
          initError = true;
          BeagleLog.logError(TAG, "Error log initSdk event", e);
        }
        return null;
      }
    }));
  }

  public static String getEndpointUrl(String category, String name) {
    // Throws before initialization because initConfig checks it.
    BeagleNative.initConfig();
    Map<String, String> endpoints = config.settings.getEndpoints();
    String url = endpoints != null ? endpoints.get(category) : null;

    // The name must match ^[a-zA-Z0-9.]*$, and the empty string passes; a mismatch is logged and
    // thrown even when no template exists for the category.
    if (!name.matches("^[a-zA-Z0-9.]*$")) {
      Log.e("BeagleNativeSettings", "Topic '" + name + "' does not match ^[a-zA-Z0-9.]*$");
      throw new BrivetroException("Topic '" + name + "' does not match ^[a-zA-Z0-9.]*$");
    }

    // Every {topic} is replaced; for example template E/{topic} with name initSdk gives E/initSdk,
    // and "init-sdk" throws above.
    return url != null ? url.replace("{topic}", name) : null;
  }

  /**
   * Returns the raw entry with no topic substitution; null when the map or key is missing.
   */
  public static String getEndpointUrl(String name) {
    BeagleNative.initConfig();
    Map<String, String> endpoints = config.settings.getEndpoints();
    String url = endpoints != null ? endpoints.get(name) : null;
    return url;
  }

  /**
   * Same lookup as getEndpointUrl(String), but in the config's RPC method map.
   */
  public static String getRpcsEndpointUrl(String name) {
    BeagleNative.initConfig();
    Map<String, String> rpcs = config.settings.getRpcMethods();
    String url = rpcs != null ? rpcs.get(name) : null;
    return url;
  }

  public static String getSdkDevBaseUrl() {
    return sdkDevBaseUrl;
  }

  /**
   * Get the device universal id; the callback is notified once when it is available.
   *
   * @param callback
   */
  public static void getUniversalId(final IdentifierCallback callback) {
    sdkInitialized();
    sdkInitialized();
    AdvertisingIdState advertisingIdState = AdvertisingIdState.SharedHolder.INSTANCE;
    IdentifierCallback listener = new IdentifierCallback() {
      @Override
      public void onResult(String identifier) {
        callback.onResult(identifier);
        sdkInitialized();
        AdvertisingIdState currentState = AdvertisingIdState.SharedHolder.INSTANCE;
        synchronized (currentState) {
          currentState.listeners.remove(this);
        }
      }
    };
    synchronized (advertisingIdState) {
      advertisingIdState.listeners.add(listener);
    }
    if (advertisingIdState.fetched) {
      advertisingIdState.notifyListeners();
    }
  }

  /**
   * Sets a universal id to be used instead of the one retrieved automatically.
   */
  public static void setUniversalId(String universalId) {
    sdkInitialized();
    sdkInitialized();
    // Stored on the shared identifier state, with no validation; a null value is stored as well.
    AdvertisingIdState.SharedHolder.INSTANCE.overrideId = universalId;
  }

  /**
   * Stores the logged in user id. With includeLoginEvent set to true a loggedIn event is tracked as well.
   *
   * @param userId
   * @param includeLoginEvent
   */
  public static void setLoggedInUserId(String userId, boolean includeLoginEvent) {
    // The field is set before getContext runs its initialization check, so before initialize the
    // field changes but the preference write throws.
    loggedInUserId = userId;
    PreferenceManager
        .getDefaultSharedPreferences(getContext())
        .edit()
        .putString("ch.brivetro.digital.tracking.loggedInUserId", userId)
        .apply();
    if (includeLoginEvent) {
      // loggedIn is tracked with null properties and "userId" as the only allowed key.
      Map<String, Object> eventProperties = null;
      Set<String> whitelistParams = new LinkedHashSet<>();
      whitelistParams.add("userId");
      getEventTracker().trackEvent("loggedIn", eventProperties, whitelistParams);
    }
  }

  public static String getLoggedInUserId() {
    return loggedInUserId;
  }

  /**
   * Removes the stored logged in user id.
   */
  public static void logout() {
    // Removing the preference needs an initialized SDK through getContext; the field is cleared
    // only after that succeeds.
    PreferenceManager
        .getDefaultSharedPreferences(getContext())
        .edit()
        .remove("ch.brivetro.digital.tracking.loggedInUserId")
        .apply();
    loggedInUserId = null;
  }

  /**
   * The opt out discards pending events, tracks and sends a last optOut event,
   * then stops app lifecycle and location tracking until optIn() is called.
   */
  public static void optOut() {
    // Pending events in every tracker are discarded first, so the flush below sends the optOut
    // event but none of the earlier ones.
    List<EventTracker> trackers;
    synchronized (BeagleNative.class) {
      trackers = new ArrayList<>(eventTrackers.values());
    }
    for (final EventTracker tracker : trackers) {
      if (tracker != null) {
        tracker.discardAllEvents();
      }
    }

    BeagleNative.getEventTracker().trackEvent("optOut", null, null);
    BeagleNative.getEventTracker().flush();

    // The flag is persisted only after the final event has been tracked and flushed.
    Prefs.InstanceHolder.INSTANCE.preferences.edit().putBoolean("KEY_IS_OPTED_OUT", true).apply();
    sdkInitialized();
    // Activity tracking is detached from the app state notifier under its lock and its lifecycle
    // callbacks are unregistered; the location provider is stopped without changing the stored
    // location setting, so optIn can read it back.
    ActivityTracker activityTracker = ActivityTracker.Instance.INSTANCE;
    AppStateNotifier appStateNotifier = activityTracker.appStateNotifier;
    AppStateNotifier.StateListener stateListener = activityTracker.stateListener;
    synchronized (appStateNotifier) {
      appStateNotifier.listeners.remove(stateListener);
    }
    ((Application) getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(activityTracker.lifecycleCallbacks);
    LocationTracker locationTracker = LocationTracker.LocationTrackerHolder.INSTANCE;
    locationTracker.locationProvider.listeners.remove(locationTracker.locationListener);
    locationTracker.locationProvider.isRequested = false;
    locationTracker.locationProvider.stopTracking();
  }

  /**
   * The optIn restores activity and location tracking when they were enabled before the optOut.
   */
  public static void optIn() {
    // Activity tracking is reattached only if its enabled flag is set, and location tracking only
    // if its stored state reads true.
    Prefs.InstanceHolder.INSTANCE.preferences.edit().putBoolean("KEY_IS_OPTED_OUT", false).apply();
    sdkInitialized();
    ActivityTracker activityTracker = ActivityTracker.Instance.INSTANCE;
    if (activityTracker.enabled) {
      activityTracker.appStateNotifier.addListener(activityTracker.stateListener);
      ((Application) getContext().getApplicationContext()).registerActivityLifecycleCallbacks(activityTracker.lifecycleCallbacks);
    }
    LocationTracker locationTracker = LocationTracker.LocationTrackerHolder.INSTANCE;
    if (locationTracker.readTrackingState()) {
      locationTracker.locationProvider.listeners.add(locationTracker.locationListener);
      locationTracker.locationProvider.isRequested = true;
      locationTracker.locationProvider.startTracking();
    }
  }

  /**
   * Set the global reference for the user, used as user identity together with the application id.
   *
   * @param cr
   */
  public static void setClientRef(String cr) {
    sdkInitialized();
    // Replaces the value read in initialize for the rest of the process; it is not written to
    // preferences here.
    clientRef = cr;
  }

  /**
   * @param timeoutInSeconds must be greater than 0
   */
  public static void setAppSessionTimeout(long timeoutInSeconds) {
    SessionManager sessionManager = SessionManager.SessionManagerHolder.INSTANCE;
    // Zero and negative values throw; 30 sets a 30-second session timeout on the shared
    // SessionManager.
    if (timeoutInSeconds <= 0L) {
      throw new IllegalArgumentException("appSessionTimeout must be > 0");
    }
    sessionManager.sessionTimeoutSeconds = timeoutInSeconds;
  }

  public static long getAppSessionTimeout() {
    // Reads the SessionManager singleton directly, with no initialization check.
    return SessionManager.SessionManagerHolder.INSTANCE.sessionTimeoutSeconds;
  }
}
