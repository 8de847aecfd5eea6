/*
 * Wraps a Provider so that calls coming from JavaScript reach it on the handler's thread. Commands
 * such as load, play, seek and track selection are posted and return at once, so the caller never
 * sees their effects or errors. Plain getters read the target directly on the calling thread.
 * getWebTickData instead posts a read and blocks on a latch until the handler thread has filled in
 * the result. setFullscreen returns true before the posted change has run.
 */
package com.longtailvideo.jwplayer.core.provider;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import internal.lambda.core.provider.tick.ProviderTickSource;

import java.util.concurrent.CountDownLatch;

public final class ProviderProxy implements Provider {

    /**
     * The thread for every posted call, and also where tick data is read.
     */
    public final Handler handler;
    public final Provider target;

    public ProviderProxy(Handler handler, Provider target) {
        this.handler = handler;
        this.target = target;
    }

    @Override
    @JavascriptInterface
    public final void setProviderId(String pId) {
        // Posted, so this returns before the id changes; a getProviderId right after it, read
        // directly, can still return the old value.
        handler.post(() -> setProviderIdInternal(pId));
    }

    private void setProviderIdInternal(String pId) {
        target.setProviderId(pId);
    }

    @Override
    @JavascriptInterface
    public final int getBufferPercentage() {
        // Read on the calling thread without posting, unlike the setters.
        return target.getBufferPercentage();
    }

    @Override
    @JavascriptInterface
    public final String getProviderId() {
        return target.getProviderId();
    }

    @Override
    @JavascriptInterface
    public final float getPositionJS() {
        return target.getPositionJS();
    }

    @Override
    @JavascriptInterface
    public final float getDurationJS() {
        return target.getDurationJS();
    }

    @Override
    @JavascriptInterface
    public final float getCurrentPositionJS() {
        return target.getCurrentPositionJS();
    }

    @Override
    @JavascriptInterface
    public final String getAudioTracks() {
        return target.getAudioTracks();
    }

    @Override
    @JavascriptInterface
    public final String getQualityLevels() {
        return target.getQualityLevels();
    }

    @Override
    @JavascriptInterface
    public final int getCurrentAudioTrack() {
        return target.getCurrentAudioTrack();
    }

    @Override
    @JavascriptInterface
    public final void setCurrentAudioTrack(int index) {
        handler.post(() -> setAudioTrackInternal(index));
    }

    @Override
    @JavascriptInterface
    public final void setSubtitlesTrack(int index) {
        handler.post(() -> setSubtitlesInternal(index));
    }

    @Override
    @JavascriptInterface
    public final void setCurrentQuality(int index) {
        handler.post(() -> setQualityInternal(index));
    }

    @Override
    @JavascriptInterface
    public final String getWebTickData() {
        // Each call wraps the target in a new ProviderTickSource.
        return blockingTickData(new ProviderTickSource(target));
    }

    // Reads the tick data on the handler's thread and waits for the result
    public final String blockingTickData(TickSource tickSource) {
        // A one-slot array lets the posted lambda hand back its string, because a lambda cannot
        // assign a local variable.
        String[] data = new String[1];
        // A count of one: the single countDown in fillTickData releases the await.
        CountDownLatch signal = new CountDownLatch(1);
        handler.post(() -> fillTickData(data, tickSource, signal));
        try {
            // The caller must not be on the handler's thread, because the posted task cannot run
            // while that thread waits here.
            signal.await();
        } catch (InterruptedException exc) {
            // On interrupt the wait ends early, and data[0] is returned even if it is still null.
            exc.printStackTrace();
        }
        return data[0];
    }

    private void setAudioTrackInternal(int index) {
        target.setCurrentAudioTrack(index);
    }

    private void setSubtitlesInternal(int index) {
        target.setSubtitlesTrack(index);
    }

    private void setQualityInternal(int index) {
        target.setCurrentQuality(index);
    }

    @Override
    @JavascriptInterface
    public final void load(String pId, String mediaSource, String webUrl, String sourceType,
                           String params, boolean isLive, float startPosition, boolean autoPlay, float duration) {
        // All nine arguments are captured and passed to the target in the same order.
        handler.post(() -> loadInternal(pId, mediaSource, webUrl, sourceType, params,
                isLive, startPosition, autoPlay, duration));
    }

    private void loadInternal(String pId, String mediaSource, String webUrl, String protocol,
                              String params, boolean isLivePlayback, float startPosition, boolean autoPlay, float duration) {
        target.load(pId, mediaSource, webUrl, protocol, params, isLivePlayback, startPosition, autoPlay, duration);
    }

    @Override
    @JavascriptInterface
    public final void seek(float pos) {
        handler.post(() -> seekInternal(pos));
    }

    private void seekInternal(float pos) {
        target.seek(pos);
    }

    @Override
    @JavascriptInterface
    public final boolean supports(String json) {
        return target.supports(json);
    }

    @Override
    @JavascriptInterface
    public final boolean isAudioFile() {
        return target.isAudioFile();
    }

    @Override
    @JavascriptInterface
    public final int getTickInterval() {
        return target.getTickInterval();
    }

    @Override
    @JavascriptInterface
    public final void play() {
        // Method references post the target's own calls without a wrapper method.
        handler.post(target::play);
    }

    @Override
    @JavascriptInterface
    public final void pause() {
        handler.post(target::pause);
    }

    @Override
    @JavascriptInterface
    public final void stop() {
        handler.post(target::stop);
    }

    @Override
    @JavascriptInterface
    public final void setPlaybackRate(float rate) {
        handler.post(() -> setRateInternal(rate));
    }

    private void setRateInternal(float rate) {
        target.setPlaybackRate(rate);
    }

    @Override
    @JavascriptInterface
    public final void mute(boolean state) {
        handler.post(() -> muteInternal(state));
    }

    private void muteInternal(boolean state) {
        target.mute(state);
    }

    @Override
    @JavascriptInterface
    public final boolean setFullscreen(boolean state) {
        handler.post(() -> setFullscreenInternal(state));
        // Always true and returned before the posted call runs, so it never reflects the target's
        // own result.
        return true;
    }

    private void setFullscreenInternal(boolean state) {
        target.setFullscreen(state);
    }

    /**
     * A marker with no members; fillTickData casts it to ProviderTickSource, so any other
     * implementation throws there.
     */
    public interface TickSource {

    }

    /**
     * Runs on the handler's thread: it stores the target's tick JSON in box[0] first and then
     * counts down, so the waiting blockingTickData reads a filled slot.
     */
    public static void fillTickData(String[] box, TickSource tickSource, CountDownLatch signal) {
        box[0] = ((ProviderTickSource) tickSource).provider.getWebTickData();
        signal.countDown();
    }
}
