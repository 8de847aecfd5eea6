/*
 * Creates PushPreferenceUtils the same way the group preferences factory does. Two providers are
 * stored at construction and resolved on each get(), Context first and then ObjectConverter,
 * before newInstance runs the constructor. Nothing is cached here, so two get() calls give two
 * separate objects.
 */
package ch.valneza.unity.push.data.local;

import android.content.Context;

import ch.valneza.unity.push.data.utils.ObjectConverter;

import javax.inject.Provider;

public final class PushPreferenceUtils_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectConverter> objectConverterProvider;

  public PushPreferenceUtils_Factory(Provider<Context> contextProvider,
      Provider<ObjectConverter> objectConverterProvider) {
    this.contextProvider = contextProvider;
    this.objectConverterProvider = objectConverterProvider;
  }

  @Override
  public PushPreferenceUtils get() {
    return newInstance(contextProvider.get(), objectConverterProvider.get());
  }

  public static PushPreferenceUtils_Factory create(Provider<Context> contextProvider,
      Provider<ObjectConverter> objectConverterProvider) {
    return new PushPreferenceUtils_Factory(contextProvider, objectConverterProvider);
  }

  public static PushPreferenceUtils newInstance(Context context,
      ObjectConverter objectConverter) {
    return new PushPreferenceUtils(context, objectConverter);
  }
}
