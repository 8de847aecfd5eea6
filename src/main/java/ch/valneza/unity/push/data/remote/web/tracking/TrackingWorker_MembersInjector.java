/*
 * Sets the four injectable fields of a TrackingWorker: the TrackingApi, an ObjectConverter, the
 * tracking preferences and the push dispatchers. The injector holds one provider per field.
 * injectMembers resolves each provider at once, with no Lazy wrapping, and passes the result to a
 * static setter that writes the instance field. Unlike the UnityPushApi injector, every dependency
 * here is created during injection itself.
 */
package ch.valneza.unity.push.data.remote.web.tracking;

import ch.valneza.unity.push.data.dispatcher.PushDispatchers;
import ch.valneza.unity.push.data.local.TrackingPreferenceUtils;
import ch.valneza.unity.push.data.remote.web.api.TrackingApi;
import ch.valneza.unity.push.data.utils.ObjectConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingWorker_MembersInjector implements MembersInjector<TrackingWorker> {
  private final Provider<TrackingApi> apiProvider;

  private final Provider<ObjectConverter> objectConverterProvider;

  private final Provider<TrackingPreferenceUtils> trackingPrefsProvider;

  private final Provider<PushDispatchers> pushDispatcherProvider;

  public TrackingWorker_MembersInjector(Provider<TrackingApi> apiProvider,
      Provider<ObjectConverter> objectConverterProvider,
      Provider<TrackingPreferenceUtils> trackingPrefsProvider,
      Provider<PushDispatchers> pushDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.objectConverterProvider = objectConverterProvider;
    this.trackingPrefsProvider = trackingPrefsProvider;
    this.pushDispatcherProvider = pushDispatcherProvider;
  }

  public static MembersInjector<TrackingWorker> create(Provider<TrackingApi> apiProvider,
      Provider<ObjectConverter> objectConverterProvider,
      Provider<TrackingPreferenceUtils> trackingPrefsProvider,
      Provider<PushDispatchers> pushDispatcherProvider) {
    return new TrackingWorker_MembersInjector(apiProvider, objectConverterProvider, trackingPrefsProvider, pushDispatcherProvider);
  }

  @Override
  public void injectMembers(TrackingWorker instance) {
    // Assignments run in this order. If one provider's get() throws, the fields after it stay
    // unset on the worker.
    injectApi(instance, apiProvider.get());
    injectObjectConverter(instance, objectConverterProvider.get());
    injectTrackingPrefs(instance, trackingPrefsProvider.get());
    injectPushDispatcher(instance, pushDispatcherProvider.get());
  }

  /**
   * Each setter assigns directly and can be used alone to set one dependency, for example a
   * TrackingApi built by hand.
   */
  public static void injectApi(TrackingWorker instance, TrackingApi api) {
    instance.api = api;
  }

  public static void injectObjectConverter(TrackingWorker instance,
      ObjectConverter objectConverter) {
    instance.objectConverter = objectConverter;
  }

  public static void injectTrackingPrefs(TrackingWorker instance,
      TrackingPreferenceUtils trackingPrefs) {
    instance.trackingPrefs = trackingPrefs;
  }

  public static void injectPushDispatcher(TrackingWorker instance,
      PushDispatchers pushDispatcher) {
    instance.pushDispatcher = pushDispatcher;
  }
}
