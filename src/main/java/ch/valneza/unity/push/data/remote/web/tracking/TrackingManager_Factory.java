/*
 * Builds TrackingManager from an ObjectConverter and the push dispatchers, and unlike the
 * preference factories it needs no Context. Both providers are kept from construction and resolved
 * on every get(), the converter first. newInstance then constructs a fresh TrackingManager each
 * time.
 */
package ch.valneza.unity.push.data.remote.web.tracking;

import ch.valneza.unity.push.data.dispatcher.PushDispatchers;
import ch.valneza.unity.push.data.utils.ObjectConverter;

import javax.inject.Provider;

public final class TrackingManager_Factory implements Provider {
  private final Provider<ObjectConverter> objectConverterProvider;

  private final Provider<PushDispatchers> pushDispatcherProvider;

  public TrackingManager_Factory(Provider<ObjectConverter> objectConverterProvider,
      Provider<PushDispatchers> pushDispatcherProvider) {
    this.objectConverterProvider = objectConverterProvider;
    this.pushDispatcherProvider = pushDispatcherProvider;
  }

  @Override
  public TrackingManager get() {
    return newInstance(objectConverterProvider.get(), pushDispatcherProvider.get());
  }

  public static TrackingManager_Factory create(Provider<ObjectConverter> objectConverterProvider,
      Provider<PushDispatchers> pushDispatcherProvider) {
    return new TrackingManager_Factory(objectConverterProvider, pushDispatcherProvider);
  }

  /**
   * Can be used directly with ready values, which skips the providers entirely.
   */
  public static TrackingManager newInstance(ObjectConverter objectConverter,
      PushDispatchers pushDispatcher) {
    return new TrackingManager(objectConverter, pushDispatcher);
  }
}
