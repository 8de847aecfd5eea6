/*
 * Loads a JSON settings model for the SDK from a persisted copy and from the network, then informs
 * the registered providers and listeners. init applies the stored JSON on the calling thread while
 * a pool thread fetches fresh JSON through refreshConfig and fetchConfigFromNetwork, persists it,
 * parses it in applyConfig and notifies each ConfigListener. The static legacyEndpoint flag
 * carries state between calls: a 404 sets it, and buildConfigUrl then leaves the application id
 * out of the path on the next fetch.
 */
package app.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.device.info.BeagleLog;
import app.sdk.core.http.HttpClients;
import app.tracking.config.BatchConfigProvider;
import app.tracking.config.ConfigProvider;
import app.tracking.config.TrackingConfigProvider;

import ch.brivetro.digital.BeagleNative;
import ch.brivetro.digital.BrivetroException;
import ch.brivetro.digital.models.ConnectSdkSettingsModel;
import ch.brivetro.digital.tracking.configuration.LocationConfiguration;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The SdkConfigManager use to fetch new dynamic configurations for the sdk implementation.
 */
public class SdkConfigManager {
    /**
     * When true, buildConfigUrl builds the path without the application id; a 404 response sets it
     * and the start of each init clears it.
     */
    public static boolean legacyEndpoint;

    /**
     * Lazy holder: the single instance is created when INSTANCE is first read, and JVM class
     * initialization makes that creation happen once.
     */
    public static class InstanceHolder {
        public static final SdkConfigManager INSTANCE = new SdkConfigManager();
    }

    public final Gson gson = new Gson();

    /**
     * Both the calling thread and the pool thread replace this in applyConfig; volatile makes each
     * new reference visible to readers on other threads.
     */
    public volatile ConnectSdkSettingsModel settings = new ConnectSdkSettingsModel();

    public List<ConfigProvider> refreshables = new ArrayList<>();
    /**
     * Notified in insertion order on the pool thread after every refresh attempt, including a
     * failed one.
     */
    public Set<ConfigListener> listeners = new LinkedHashSet<>();

    private SdkConfigManager() {
        refreshables.add(BatchConfigProvider.BatchConfigProviderHolder.INSTANCE);
        refreshables.add(LocationConfiguration.getInstance());
        refreshables.add(TrackingConfigProvider.TrackingConfigProviderHolder.INSTANCE);
    }

    /**
     * Refreshes the config from the network in the background, notifies the listeners
     * afterwards and applies the persisted config meanwhile.
     */
    public void init() {
        BeagleLog.logDebug(BeagleNative.TAG, "Start init config");

        // reset config so we always can try the default url on first init
        legacyEndpoint = false;

        Context ctx = BeagleNative.getContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

        // read latest persisted config and apply it
        String persistedSettings = prefs.getString("ch.brivetro.digital.TDASettings", null);

        // The network work runs off the calling thread, so the persisted config below is applied
        // without waiting for it.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String refreshedSettings = refreshConfig(SdkConfigManager.this);
                // for the unlikely case that the first call fails and the legacy endpoint is true now
                if (refreshedSettings == null && legacyEndpoint) {
                    refreshedSettings = refreshConfig(SdkConfigManager.this);
                }
                // applyConfig returns early on null, so after failed fetches the settings already
                // in place stay, yet the listeners below still run.
                applyConfig(refreshedSettings);

                Iterator<ConfigListener> it = listeners.iterator();
                while (it.hasNext()) {
                    ConfigListener listener = it.next();
                    listener.onConfigUpdated();
                }
            }
        });

        if (!TextUtils.isEmpty(persistedSettings)) {
            applyConfig(persistedSettings);
        }
    }

    /**
     * Returns the fetched JSON, after storing it under the same key that init reads, or null when
     * fetching fails; exceptions are logged, not thrown.
     */
    public static String refreshConfig(SdkConfigManager c) {
        String configuration = null;
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BeagleNative.getContext());

            configuration = c.fetchConfigFromNetwork();
            if (configuration != null) {
                prefs.edit().putString("ch.brivetro.digital.TDASettings", configuration).apply();
            }
        } catch (Exception ex) {
            BeagleLog.logError(BeagleNative.TAG, "Refreshing the SDK config failed", ex);
            configuration = null;
        }
        return configuration;
    }

    public final void applyConfig(String persistedSettings) {
        if (persistedSettings == null) {
            BeagleLog.logDebug(BeagleNative.TAG, "Config is empty");

            return;
        }

        try {
            // If parsing throws, settings keeps its previous value and the providers are not
            // flagged.
            settings = gson.fromJson(persistedSettings, ConnectSdkSettingsModel.class);

            for (ConfigProvider provider : refreshables) {
                provider.setRefreshConfig(true);
            }
        } catch (Exception ex) {
            BeagleLog.logError(BeagleNative.TAG, "Could not parse config", ex);
        }
    }

    public final String fetchConfigFromNetwork() throws Exception {
        BeagleLog.logDebug(BeagleNative.TAG, "Start fetch fresh config from network");

        // try fetch new config
        URL url;
        try {
            BeagleLog.logDebug(BeagleNative.TAG, "Config endpoint url = " + String.valueOf(getConfigUrl()));
            // A malformed URL is rethrown as BrivetroException, which refreshConfig logs before it
            // returns null.
            url = new URL(getConfigUrl());
        } catch (Exception ex) {
            BeagleLog.logError(BeagleNative.TAG, "Could not construct url for config request", ex);
            throw new BrivetroException("could not construct URL for request", ex);
        }

        // Makes three attempts, waiting 3000 ms after the first failure and 6000 ms after the
        // second; the third failure is rethrown to the caller.
        for (int retryAttempt = 0; retryAttempt < 3; retryAttempt++) {
            try {
                BeagleLog.logDebug("BeagleNativeSettings", "Do network call retryAttempt = " + retryAttempt);

                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();
                Response response = FirebasePerfOkHttpClient.execute(HttpClients.Holder.INSTANCE.client.newCall(request));

                if (response.isSuccessful()) {
                    BeagleLog.logDebug(BeagleNative.TAG, "Success fetch fresh config from network");
                    return response.body().string();
                } else {
                    if (response.code() == 404) {
                        // The URL was built before the loop, so the remaining attempts still use
                        // the same path; the flag only changes the URL of the next call.
                        legacyEndpoint = true;
                    }
                    // Thrown inside the try, so the catch below treats a non-success status like
                    // an I/O failure and retries.
                    throw new BrivetroException("response does not successful");
                }
            } catch (Exception e) {
                if (retryAttempt == 2) {
                    throw e;
                }

                try {
                    // An interrupt ends the wait early, and the next attempt starts at once.
                    Thread.sleep(3000 * (retryAttempt + 1));
                } catch (InterruptedException ex) {
                    // no op if it is interrupted
                }
            }
        }

        return null;
    }

    public final String getConfigUrl() {
        String baseUrl;
        if (BeagleNative.isDevConfigurationActivated()) {
            baseUrl = BeagleNative.getSdkDevBaseUrl();
        } else {
            baseUrl = BeagleNative.getSdkBaseUrl();
        }
        return buildConfigUrl(baseUrl);
    }

    public static String buildConfigUrl(String baseUrl) {
        String scheme = Uri.parse(baseUrl).getScheme();
        if (scheme != null) {
            baseUrl = baseUrl.replace(scheme + "://", "");
        }
        String url;
        if (legacyEndpoint) {
            url = String.format(Locale.US, "%s://%s/mobile/settings/sdk.json", scheme, baseUrl);
        } else {
            // {base_url}/mobile/settings/{packageId}/sdk.json
            String id = BeagleNative.getApplicationIdAndroid();
            url = String.format(Locale.US, "%s://%s/mobile/settings/%s/sdk.json", scheme, baseUrl, id);
        }
        return url;
    }

    /**
     * Implemented by classes that react to a finished refresh; it is called on the pool thread,
     * not on the calling thread.
     */
    public interface ConfigListener {

        void onConfigUpdated();

    }
}
