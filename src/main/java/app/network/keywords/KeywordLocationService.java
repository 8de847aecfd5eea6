package app.network.keywords;

import android.content.Context;
import android.os.Looper;

import app.network.NetworkListener;
import app.prefs.ConfigChangeListener;
import app.prefs.ConfigStore;
import app.prefs.ServiceConfigHolder;

import ch.dordario.apgconnect.networking.KeywordConfiguration;
import ch.dordario.apgconnect.networking.NetworkService;

/**
 * Refreshes the advertising keywords each time the app comes to the foreground, once after each of
 * the delays (ms) in the server's keyword configuration.
 */
public class KeywordLocationService extends NetworkListener implements ConfigChangeListener<KeywordConfiguration> {

    private final Object refreshToken = new Object();
    private volatile KeywordConfiguration configuration;

    public KeywordLocationService(Context context, Looper looper) {
        super(context, looper);
        ServiceConfigHolder<KeywordConfiguration> holder = ServiceConfigHolder.create(new ConfigStore(context), 3);
        holder.listener = this;
        configuration = holder.load();
    }

    @Override
    public void onConfigChanged(KeywordConfiguration config) {
        configuration = config;
    }

    @Override
    public void onForeground() {
        handler.removeCallbacksAndMessages(refreshToken);
        if (!configuration.isEnabled()) {
            return;
        }
        for (Integer delay : configuration.getDelays()) {
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    startNetworkCall(NetworkService.KEYWORDS, null);
                }
            }, refreshToken, android.os.SystemClock.uptimeMillis() + (delay == null ? 0 : delay));
        }
    }

    @Override
    public void onDisable() {
        handler.removeCallbacksAndMessages(refreshToken);
    }
}
