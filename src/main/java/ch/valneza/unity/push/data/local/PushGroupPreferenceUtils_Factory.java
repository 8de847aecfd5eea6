/*
 * Builds PushGroupPreferenceUtils from a Context and an ObjectConverter. get() resolves both
 * providers and passes them to newInstance, which always calls the constructor, so every get()
 * yields a new object and any reuse must come from whatever wraps this factory. create and the
 * constructor only store the two providers.
 */
package ch.valneza.unity.push.data.local;

import android.content.Context;

import ch.valneza.unity.push.data.utils.ObjectConverter;

import javax.inject.Provider;

public final class PushGroupPreferenceUtils_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectConverter> objectConverterProvider;

  public PushGroupPreferenceUtils_Factory(Provider<Context> contextProvider,
      Provider<ObjectConverter> objectConverterProvider) {
    this.contextProvider = contextProvider;
    this.objectConverterProvider = objectConverterProvider;
  }

  @Override
  public PushGroupPreferenceUtils get() {
    return newInstance(contextProvider.get(), objectConverterProvider.get());
  }

  public static PushGroupPreferenceUtils_Factory create(Provider<Context> contextProvider,
      Provider<ObjectConverter> objectConverterProvider) {
    return new PushGroupPreferenceUtils_Factory(contextProvider, objectConverterProvider);
  }

  public static PushGroupPreferenceUtils newInstance(Context context,
      ObjectConverter objectConverter) {
    return new PushGroupPreferenceUtils(context, objectConverter);
  }
}
