/*
 * Process-wide entry point that, once setup runs, keeps one instance holding the API token, an app
 * instance ID in shared preferences and three network listeners driven on a dedicated handler
 * thread. Static methods find that instance through getInstance and forward to it, and
 * runOnManagers posts an action for each registered listener onto the thread's looper. Process
 * lifecycle events arriving through LifecycleListener flip the static background flag and notify
 * the listeners. updateWebview pushes keywords, session, token and advertising ID into a page
 * script.
 */
package ch.dordario.apgconnect;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import ch.dordario.apgconnect.util.ActivityUtils;
import androidx.lifecycle.ProcessLifecycleOwner;

import ch.dordario.apgconnect.ad.AdManager;
import ch.dordario.apgconnect.ad.OptOutMethod;
import ch.dordario.apgconnect.events.EventType;
import ch.dordario.apgconnect.networking.EventPayload;
import ch.dordario.apgconnect.util.LogCategory;

import app.network.InitNetworkService;
import app.network.NetworkListener;
import app.network.keywords.KeywordLocationService;
import app.network.location.LocationService;
import app.session.AppInfo;
import app.session.DeviceInfo2;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class APGSDKManager {

    /**
     * Appended to the no-backup directory path; the file's presence marks that this install
     * generated its own instance ID.
     */
    private static final String APG_FIRST_INSTALLATION_FILENAME = "/apgFirstInstallation";

    public interface IAdvertisingIdentifierCallback {
        void onAdvertisingIdentifierReceived(String advertisingIdentifier);
    }

    private static APGSDKManager instance;

    private APGSDKManager(Application application, String apiToken, OptOutMethod optOutMethod) {
        mApplication = application;
        // A new instance ID is made when none is stored, or when one is stored but the marker file
        // is missing. Android backup skips the no-backup directory, so preferences restored onto a
        // fresh install arrive without the marker and get a new ID.
        if (AppInfo.getAppInstanceId(application).isEmpty()) {
            setupAppInstanceID(application);
        } else if (!getBackupFile(application).exists()) {
            setupAppInstanceID(application);
        }

        SharedPreferences preferences = AppInfo.getSharedPreferencesForAppInstanceID(application);
        SharedPreferences.Editor editor = preferences.edit();
        // Stores the server code of the chosen opt-out method, overwriting any earlier value.
        editor.putInt("APG_AD_OPT_OUT_METHOD", optOutMethod.getServerValue()).apply();

        APGSDKManager.sAPIToken = apiToken;
        Application app = mApplication;
        Context context = app.getApplicationContext();
        // Every listener callback runs on this thread's looper, so listener work is serialized off
        // the caller's thread.
        HandlerThread thread = new HandlerThread("AdLink Thread");
        thread.start();
        mLooper = thread.getLooper();

        // Registration order fixes the order in which runOnManagers visits listeners: session
        // service, then location, then keyword location.
        mSessionManager = new InitNetworkService(context, mLooper);
        registerManager(mSessionManager);
        ActivityUtils.log(LogCategory.SYSTEM, "Initialize");
        registerManager(new LocationService(context, mLooper));
        registerManager(new KeywordLocationService(context, mLooper));

        // Queued after all three are registered, so each listener that is not yet connected is
        // started on the handler thread.
        runOnManagers(new ManagerAction() {
            @Override
            public void apply(NetworkListener manager) {
                if (!manager.isConnected()) {
                    manager.onStart();
                }
            }
        });
    }

    private InitNetworkService mSessionManager;
    private final Looper mLooper;
    private Application mApplication;

    private final List<NetworkListener> mManagers = new ArrayList<>();
    /**
     * Starts true, so getInstance returns null instead of throwing before the first foreground
     * notice.
     */
    private static boolean isInBackground = true;
    private static String sAPIToken;

    public static String getAPIToken() {
        return sAPIToken;
    }

    private List<NetworkListener> getManagers() {
        return mManagers;
    }

    /**
     * The flag is stored only when an instance exists; otherwise the call does nothing.
     */
    public static void setManualOptout(final boolean senderHasOptedOut) {
        final APGSDKManager instance = getInstance();
        if (instance != null) {
            SharedPreferences preferences = AppInfo.getSharedPreferencesForAppInstanceID(instance.mApplication.getApplicationContext());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("APG_AD_MANUAL_OPT_OUT", senderHasOptedOut).apply();
        }
    }

    public static boolean getManualOptout() {
        final APGSDKManager instance = getInstance();
        boolean result = false;
        if (instance != null) {
            result = ActivityUtils.getManualOptout(instance.mApplication.getApplicationContext());
        }
        return result;
    }

    /**
     * Reports OPERATING_SYSTEM when no instance is available.
     */
    public static OptOutMethod getOptoutMethod() {
        final APGSDKManager instance = getInstance();
        OptOutMethod result = OptOutMethod.OPERATING_SYSTEM;
        if (instance != null) {
            result = ActivityUtils.getOptOutMethod(instance.mApplication.getApplicationContext());
        }
        return result;
    }

    /**
     * Builds the same path on every call, so the existence check and the creation refer to one
     * file.
     */
    private File getBackupFile(Context applicationContext) {
        String filename = applicationContext.getNoBackupFilesDir().getPath() + APG_FIRST_INSTALLATION_FILENAME;
        return new File(filename);
    }

    private void setupBackupFile(Context applicationContext) {
        File file = getBackupFile(applicationContext);
        try {
            // createNewFile returns false without error if the file already exists. An IOException
            // is only logged, which leaves the marker absent, so the next construction generates a
            // new ID.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Acme Backup File", "Unable to create file in no-backup directory", e);
        }
    }

    private void setupAppInstanceID(Context applicationContext) {
        String appInstanceID = UUID.randomUUID().toString();
        SharedPreferences preferences = AppInfo.getSharedPreferencesForAppInstanceID(applicationContext);
        SharedPreferences.Editor editor = preferences.edit();
        // apply writes asynchronously, but the in-memory preferences show the new ID at once.
        editor.putString("APG_APP_INSTANCE_ID", appInstanceID).apply();

        setupBackupFile(applicationContext);
    }

    private void setupLifecycleManagement() {
        Lifecycle registry = ProcessLifecycleOwner.get().getLifecycle();
        Lifecycle.State state = registry.getCurrentState();
        LifecycleListener listener = new LifecycleListener(this);
        // When the process is already started at setup, the foreground notice is sent directly, so
        // the background flag and the listeners reflect it straight away.
        if (state == Lifecycle.State.STARTED) {
            listener.onEnterForeground();
        }
        registry.addObserver(listener);
    }

    /**
     * Logs and then throws, so a caller never continues past this.
     */
    private static void invalidSetupException() {
        ActivityUtils.logError(LogCategory.SYSTEM, "You need to setup the APGSDKManager first!");
        throw new RuntimeException("You need to setup the APGSDKManager first!");
    }

    /**
     * Throws only when the app is in the foreground and setup has not run. In the background a
     * missing instance gives null, and each caller of this method checks for that.
     */
    private static APGSDKManager getInstance() {
        if (!isInBackground && instance == null) {
            invalidSetupException();
        }
        return instance;
    }

    /**
     * Prefers the previous session token when one exists and otherwise returns the current token;
     * null when no instance is available.
     */
    public static String getSessionID() {
        String result = null;
        APGSDKManager instance = getInstance();
        if (instance != null) {
            String previousToken = instance.mSessionManager.previousToken;
            usePreviousToken:
            {
                if (previousToken == null) {
                    break usePreviousToken;
                }
                result = previousToken;
                return result;
            }
            return instance.mSessionManager.token;
        }
        return result;
    }


    /**
     * Without a token the callback fires synchronously with a constant identifier. Otherwise the
     * ID is read in the AsyncTask background step and the callback runs on the main thread from
     * onPostExecute.
     */
    public static void getAdvertisingIdentifier(Context context, IAdvertisingIdentifierCallback callback) {
        if (sAPIToken == null) {
            ActivityUtils.log(LogCategory.SYSTEM, "Warning: Token not initialized while already calling getAdvertisingIdentifier wont return a usable result.");
            callback.onAdvertisingIdentifierReceived("00000000-0000-0000-0000-000000000000");
        } else {
            AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... voids) {
                    DeviceInfo2 info = new DeviceInfo2(context);
                    return info.getAdId();
                }

                @Override
                protected void onPostExecute(String aId) {
                    callback.onAdvertisingIdentifierReceived(aId);
                }
            };
            task.execute();
        }
    }

    public static void setup(String apiToken, Application application) {
        setup(apiToken, application, OptOutMethod.OPERATING_SYSTEM);
    }

    /**
     * Synchronized, so only the first call with a non-empty token builds the instance; later calls
     * are ignored, even with a different token or opt-out method. A null or empty token throws
     * before any state changes.
     */
    public static synchronized void setup(String apiToken, Application application, OptOutMethod optOutMethod) {
        if (apiToken == null || apiToken.isEmpty()) {
            invalidSetupException();
        }

        if (instance == null) {
            instance = new APGSDKManager(application, apiToken, optOutMethod);
            instance.setupLifecycleManagement();
        }
    }

    public static void updateWebview(final WebView webView) {
        APGSDKManager instance = getInstance();
        if (instance != null) {
            instance._updateWebview(webView);
        }
    }
    /**
     * Collects keywords, session ID and token at once, but runs the script only when the
     * advertising ID arrives. Example: the page receives a call like
     * window.__APGconnect__callback({"token":...,"ad_id":...}); and whatever it returns is only
     * logged.
     */
    private void _updateWebview(final WebView webview) {
        if (webview != null) {
            final HashMap<String, Object> params = new HashMap<>();
            AdManager adManager = new AdManager(mApplication);
            params.put("apg_keywords", adManager.getKeywords());
            params.put("session_id", APGSDKManager.getSessionID());
            params.put("token", APGSDKManager.getAPIToken());

            IAdvertisingIdentifierCallback callback = new IAdvertisingIdentifierCallback() {
                @Override
                public void onAdvertisingIdentifierReceived(String advertisingIdentifier) {
                    if (webview != null) {
                        params.put("ad_id", advertisingIdentifier);
                        JSONObject json = new JSONObject(params);
                        String strJSONObject = json.toString();
                        String script = "window.__APGconnect__callback(" + strJSONObject + ");";
                        ActivityUtils.log(LogCategory.UI, "calling: " + script);
                        webview.evaluateJavascript(script, new ValueCallback() {
                            @Override
                            public void onReceiveValue(Object o) {
                                String string = (String) o;
                                ActivityUtils.log(LogCategory.UI, "RETURNED " + string);
                            }
                        });
                    }

                }
            };
            APGSDKManager.getAdvertisingIdentifier(mApplication, callback);

        }
    }

    /**
     * Notifies the SDK that a permission related to the SDK has changed
     */
    public static void notifyPermissionChange() {
        APGSDKManager instance = getInstance();
        if (instance != null) {
            instance.onPermissionChanged();
        }
    }

    /**
     * Each listener gets onEnterBackground, run on the handler thread.
     */
    private void onPermissionChanged() {
        runOnManagers(new ManagerAction() {
            @Override
            public void apply(NetworkListener manager) {
                manager.onEnterBackground();
            }
        });
    }

    private void registerManager(NetworkListener manager) {
        ActivityUtils.log(LogCategory.SYSTEM, new StringBuilder("register: ").append(manager.getClass().getSimpleName()).toString());
        getManagers().add(manager);
    }

    /**
     * Each call makes a new Handler on the shared looper, and posts on one looper run in order, so
     * actions queued one after another reach the listeners in that order.
     */
    private void runOnManagers(final ManagerAction action) {
        Handler handler = new Handler(mLooper);
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<NetworkListener> managers = getManagers();
                for (NetworkListener manager : managers) {
                    action.apply(manager);
                }
            }
        });
    }

    /**
     * Setting the flag stops getInstance from throwing on a missing instance; then each listener
     * is disabled.
     */
    public void onEnterBackground() {
        ActivityUtils.log(LogCategory.SYSTEM, "Enter Background");
        isInBackground = true;
        runOnManagers(new ManagerAction() {
            @Override
            public void apply(NetworkListener manager) {
                manager.onDisable();
            }
        });
    }

    /**
     * Clearing the flag makes getInstance throw from then on if no instance exists; each listener
     * then gets onForeground.
     */
    public void onEnterForeground() {
        isInBackground = false;
        ActivityUtils.log(LogCategory.SYSTEM, "Enter Foreground");
        runOnManagers(new ManagerAction() {
            @Override
            public void apply(NetworkListener manager) {
                manager.onForeground();
            }
        });
    }

    public interface ManagerAction {
        void apply(NetworkListener manager);
    };


    /**
     * Dispatched through the session service; dropped silently when no instance is available in
     * the background.
     */
    public static void sendEvent(EventType eventType, EventPayload payload) {
        final APGSDKManager foo = getInstance();
        if (foo != null) {
            foo.mSessionManager.dispatchEvent(eventType, payload);
        }
    }

}
