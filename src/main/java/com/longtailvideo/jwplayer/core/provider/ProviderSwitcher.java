/*
 * Routes every Provider call to one of several registered BaseProvider instances, chosen by the
 * current value of providerType. register fills the type-to-provider map, and getActiveProvider
 * looks the current type up on every call, so assigning providerType redirects all later calls
 * without registering anything again. setPlayerContext and applyConfig push a session or a config
 * to every registered provider, not only the active one. The active type must be registered before
 * any delegate method runs, because an unregistered type makes the lookup return null and the
 * delegate call then throws a NullPointerException.
 */
package com.longtailvideo.jwplayer.core.provider;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.Session;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProviderSwitcher implements Provider {
   /**
    * Keyed by provider type; registering a second provider under a type already present replaces
    * the first, since HashMap.put overwrites.
    */
   public final Map<ProviderType, BaseProvider> providers;
   /**
    * Read on every delegate call, so assigning it switches the target of all later calls at once.
    */
   public ProviderType providerType;

   /**
    * The initial type need not be registered yet; only the lookups in the delegate methods require
    * it.
    */
   public ProviderSwitcher(ProviderType initialProvider) {
      providerType = initialProvider;
      providers = new HashMap<ProviderType, BaseProvider>();
   }

   public final void register(ProviderType type, final BaseProvider provider) {
      providers.put(type, provider);
   }
   
   //Delegate methods
   public final BaseProvider getActiveProvider() {
      // Looked up on each call rather than cached, so a change to providerType takes effect
      // immediately.
      return getProvider(providerType);
   }
   
   @Override
   public final String getAudioTracks() {
      return getActiveProvider().getAudioTracks();
   }
   
   @Override
   public final int getBufferPercentage() {
      return getActiveProvider().getBufferPercentage();
   }
   
   @Override
   public final int getCurrentAudioTrack() {
      return getActiveProvider().getCurrentAudioTrack();
   }
   
   @Override
   public final float getCurrentPositionJS() {
      return getActiveProvider().getCurrentPositionJS();
   }
   
   @Override
   public final float getDurationJS() {
      return getActiveProvider().getDurationJS();
   }
   
   @Override
   public final float getPositionJS() {
      return getActiveProvider().getPositionJS();
   }
   
   @Override
   public final String getProviderId() {
      return getActiveProvider().getProviderId();
   }
   
   @Override
   public final String getQualityLevels() {
      return getActiveProvider().getQualityLevels();
   }
   
   @Override
   public final int getTickInterval() {
      return getActiveProvider().getTickInterval();
   }
   
   @Override
   public final String getWebTickData() {
      // Builds the JSON object by string concatenation, calling the active provider once per
      // field; e.g. values 40, 1.5f, 12f, 60f and id "x" give
      // {"bufferPercent":40,"position":1.5,"currentTime":12.0,"duration":60.0,"providerId":"x"}.
      return "{\"bufferPercent\":" + getBufferPercentage() + ",\"position\":" + getPositionJS() + ",\"currentTime\":" + getCurrentPositionJS() + ",\"duration\":" + getDurationJS() + ",\"providerId\":\"" + getProviderId() + "\"}";
   }
   
   @Override
   public final boolean isAudioFile() {
      return getActiveProvider().isAudioFile();
   }
   
   @Override
   public final void load(
      String playlistItemJson,
      String title,
      String array,
      String domId,
	    String propertiesJson,
      boolean playOnReady,
      float startTimeSec,
	   boolean allowFullscreenInteraction,
	   float volume)
   {
      getActiveProvider().load(
	      playlistItemJson,
	      title,
	      array,
	      domId,
	      propertiesJson,
	      playOnReady,
	      startTimeSec,
	      allowFullscreenInteraction,
	      volume);
   }
   
   @Override
   public final void mute(boolean mute) {
      getActiveProvider().mute(mute);
   }
   
   @Override
   public final void pause() {
      getActiveProvider().pause();
   }

   @Override
   public final void play() {
      getActiveProvider().play();
   }

   @Override
   public final void seek(float pos) {
      getActiveProvider().seek(pos);
   }
   
   @Override
   public final void setCurrentAudioTrack(int id) {
      getActiveProvider().setCurrentAudioTrack(id);
   }
   
   @Override
   public final void setCurrentQuality(int q) {
      getActiveProvider().setCurrentQuality(q);
   }
   
   @Override
   public final boolean setFullscreen(boolean fullscreen) {
      return getActiveProvider().setFullscreen(fullscreen);
   }
   
   @Override
   public final void setPlaybackRate(float rate) {
      getActiveProvider().setPlaybackRate(rate);
   }
   
   @Override
   public final void setProviderId(String id) {
      getActiveProvider().setProviderId(id);
   }
   
   @Override
   public final void setSubtitlesTrack(int id) {
      getActiveProvider().setSubtitlesTrack(id);
   }
   
   @Override
   public final void stop() {
      getActiveProvider().stop();
   }
   
   @Override
   public final boolean supports(String prop) {
      return getActiveProvider().supports(prop);
   }

   //Internal methods
   public final void setPlayerContext(final Session session) {
      // Sets the session field directly on every registered provider, including inactive ones, so
      // a later switch finds the session already set; providers registered after this call do not
      // receive it.
      Iterator<BaseProvider> iterator = providers.values().iterator();
      while (iterator.hasNext()) {
         iterator.next().session = session;
      }
   }

   public final void applyConfig(final PlayerConfig config) {
      // Like the session, the config reaches every provider registered so far, not just the active
      // one.
      for(BaseProvider provider : providers.values()) {
         provider.setConfig(config);
      }
   }

   public final boolean isCastProvider() {
      // True only while the cast type is the one selected, whether or not a provider is registered
      // for it.
      return providerType == ProviderType.CAST_PROVIDER;
   }

   public final BaseProvider getProvider(ProviderType type) {
      // Returns null for a type that was never registered.
      return providers.get(type);
   }
}
