package com.longtailvideo.jwplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.longtailvideo.jwplayer.common.R;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.SetupErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.EventListener;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.license.LicenseUtil;
import com.longtailvideo.jwplayer.license.validation.LicenseChecker;
import com.longtailvideo.jwplayer.license.validation.LicenseEdition;
import com.longtailvideo.jwplayer.license.validation.LicenseFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the JW Player SDK player view (SDK not served). It hosts the web player's WebView,
 * keeps the listeners the app registers and reports the player's events to them.
 *
 * Setup runs the licence check first. This stand-in has no way to verify a key (the SDK's key
 * decoding is not part of the tree), so every key counts as {@link LicenseEdition#INVALID}: setup
 * is refused, the refusal is reported as a {@link SetupErrorEvent} and the player shows the licence
 * error, as the SDK does for a key it rejects. Playback never starts.
 */
public class JWPlayerView extends FrameLayout {

    private final Map<Class<?>, List<EventListener>> listeners = new HashMap<>();
    private final List<View> friendlyAdObstructions = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WebView webView;
    private final TextView errorView;

    private PlayerConfig config;
    private PlayerState state = PlayerState.IDLE;
    private boolean mute;
    private boolean fullscreen;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setup(PlayerConfig config) {
        this.config = config;
        state = PlayerState.IDLE;
        errorView.setVisibility(GONE);
        Context context = getContext();
        // A key that cannot be verified has no edition.
        LicenseEdition edition = LicenseEdition.INVALID;
        String key = LicenseUtil.getLicenseKey(context);
        LicenseChecker.checkSetupLicense(context, edition, 0);
        boolean allowed = key != null && LicenseChecker.isEditionAllowed(LicenseFeature.SETUP, edition);
        for (LicenseFeature feature : LicenseChecker.requiredProducts(config)) {
            allowed &= LicenseChecker.checkEdition(context, feature, edition);
        }
        if (!allowed) {
            final String message = context.getString(R.string.license_error);
            handler.post(() -> {
                state = PlayerState.IDLE;
                errorView.setText(message);
                errorView.setVisibility(VISIBLE);
                for (EventListener l : listenersOf(VideoPlayerEvents.OnSetupErrorListener.class)) {
                    ((VideoPlayerEvents.OnSetupErrorListener) l).onSetupError(new SetupErrorEvent());
                }
            });
        }
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public PlayerState getState() {
        return state;
    }

    /** Nothing plays before a setup has passed the licence check. */
    public void play() {
    }

    public void pause() {
    }

    public boolean getMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean getFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (this.fullscreen == fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        for (EventListener l : listenersOf(VideoPlayerEvents.OnFullscreenListener.class)) {
            ((VideoPlayerEvents.OnFullscreenListener) l).onFullscreen(new FullscreenEvent(fullscreen));
        }
    }

    /** Views over the player (such as ad buttons) that ad viewability must not count against. */
    public List<View> getJwFriendlyAdObstructions() {
        return friendlyAdObstructions;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        webView.destroy();
    }

    private void addListener(Class<?> type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    private void removeListener(Class<?> type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    private List<EventListener> listenersOf(Class<?> type) {
        List<EventListener> list = listeners.get(type);
        return list != null ? list : new ArrayList<EventListener>();
    }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener listener) {
        addListener(VideoPlayerEvents.OnPlayListener.class, listener);
    }

    public void removeOnPlayListener(VideoPlayerEvents.OnPlayListener listener) {
        removeListener(VideoPlayerEvents.OnPlayListener.class, listener);
    }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener listener) {
        addListener(VideoPlayerEvents.OnPauseListener.class, listener);
    }

    public void removeOnPauseListener(VideoPlayerEvents.OnPauseListener listener) {
        removeListener(VideoPlayerEvents.OnPauseListener.class, listener);
    }

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        addListener(VideoPlayerEvents.OnCompleteListener.class, listener);
    }

    public void removeOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        removeListener(VideoPlayerEvents.OnCompleteListener.class, listener);
    }

    public void addOnFirstFrameListener(VideoPlayerEvents.OnFirstFrameListener listener) {
        addListener(VideoPlayerEvents.OnFirstFrameListener.class, listener);
    }

    public void removeOnFirstFrameListener(VideoPlayerEvents.OnFirstFrameListener listener) {
        removeListener(VideoPlayerEvents.OnFirstFrameListener.class, listener);
    }

    public void addOnTimeListener(VideoPlayerEvents.OnTimeListener listener) {
        addListener(VideoPlayerEvents.OnTimeListener.class, listener);
    }

    public void removeOnTimeListener(VideoPlayerEvents.OnTimeListener listener) {
        removeListener(VideoPlayerEvents.OnTimeListener.class, listener);
    }

    public void addOnSeekedListener(VideoPlayerEvents.OnSeekedListener listener) {
        addListener(VideoPlayerEvents.OnSeekedListener.class, listener);
    }

    public void removeOnSeekedListener(VideoPlayerEvents.OnSeekedListener listener) {
        removeListener(VideoPlayerEvents.OnSeekedListener.class, listener);
    }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener listener) {
        addListener(VideoPlayerEvents.OnFullscreenListener.class, listener);
    }

    public void addOnErrorListener(VideoPlayerEvents.OnErrorListener listener) {
        addListener(VideoPlayerEvents.OnErrorListener.class, listener);
    }

    public void removeOnErrorListener(VideoPlayerEvents.OnErrorListener listener) {
        removeListener(VideoPlayerEvents.OnErrorListener.class, listener);
    }

    public void addOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener listener) {
        addListener(VideoPlayerEvents.OnSetupErrorListener.class, listener);
    }

    public void removeOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener listener) {
        removeListener(VideoPlayerEvents.OnSetupErrorListener.class, listener);
    }

    public void addOnAdPlayListener(AdvertisingEvents.OnAdPlayListener listener) {
        addListener(AdvertisingEvents.OnAdPlayListener.class, listener);
    }

    public void removeOnAdPlayListener(AdvertisingEvents.OnAdPlayListener listener) {
        removeListener(AdvertisingEvents.OnAdPlayListener.class, listener);
    }

    public void addOnAdPauseListener(AdvertisingEvents.OnAdPauseListener listener) {
        addListener(AdvertisingEvents.OnAdPauseListener.class, listener);
    }

    public void removeOnAdPauseListener(AdvertisingEvents.OnAdPauseListener listener) {
        removeListener(AdvertisingEvents.OnAdPauseListener.class, listener);
    }

    public void addOnAdRequestListener(AdvertisingEvents.OnAdRequestListener listener) {
        addListener(AdvertisingEvents.OnAdRequestListener.class, listener);
    }

    public void removeOnAdRequestListener(AdvertisingEvents.OnAdRequestListener listener) {
        removeListener(AdvertisingEvents.OnAdRequestListener.class, listener);
    }

    public void addOnAdSkippedListener(AdvertisingEvents.OnAdSkippedListener listener) {
        addListener(AdvertisingEvents.OnAdSkippedListener.class, listener);
    }

    public void removeOnAdSkippedListener(AdvertisingEvents.OnAdSkippedListener listener) {
        removeListener(AdvertisingEvents.OnAdSkippedListener.class, listener);
    }

    public void addOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListener listener) {
        addListener(AdvertisingEvents.OnAdCompleteListener.class, listener);
    }

    public void removeOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListener listener) {
        removeListener(AdvertisingEvents.OnAdCompleteListener.class, listener);
    }

    public void addOnAdClickListener(AdvertisingEvents.OnAdClickListener listener) {
        addListener(AdvertisingEvents.OnAdClickListener.class, listener);
    }

    public void removeOnAdClickListener(AdvertisingEvents.OnAdClickListener listener) {
        removeListener(AdvertisingEvents.OnAdClickListener.class, listener);
    }

    public void addOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListener listener) {
        addListener(AdvertisingEvents.OnAdImpressionListener.class, listener);
    }

    public void removeOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListener listener) {
        removeListener(AdvertisingEvents.OnAdImpressionListener.class, listener);
    }
}
