/*
 * Produces TrackingPreferenceUtils from four dependencies: a Context, an ObjectConverter, a
 * URLReplacer and a ConfigValidator. The constructor and create only keep the providers. get()
 * resolves all four in argument order and passes them to newInstance, which constructs a new
 * object on every call.
 */
package ch.valneza.unity.push.data.local;

import android.content.Context;

import ch.valneza.unity.push.data.utils.ObjectConverter;
import ch.valneza.unity.push.data.utils.URLReplacer;
import ch.valneza.unity.push.domain.utils.ConfigValidator;

import javax.inject.Provider;

public final class TrackingPreferenceUtils_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectConverter> objectConverterProvider;

  private final Provider<URLReplacer> replacerProvider;

  private final Provider<ConfigValidator> configValidatorProvider;

  public TrackingPreferenceUtils_Factory(Provider<Context> contextProvider,
      Provider<ObjectConverter> objectConverterProvider, Provider<URLReplacer> replacerProvider,
      Provider<ConfigValidator> configValidatorProvider) {
    this.contextProvider = contextProvider;
    this.objectConverterProvider = objectConverterProvider;
    this.replacerProvider = replacerProvider;
    this.configValidatorProvider = configValidatorProvider;
  }

  @Override
  public TrackingPreferenceUtils get() {
    // Arguments are evaluated left to right. If the Context or converter provider throws, the
    // replacer and validator providers are never called.
    return newInstance(contextProvider.get(), objectConverterProvider.get(), replacerProvider.get(), configValidatorProvider.get());
  }

  public static TrackingPreferenceUtils_Factory create(Provider<Context> contextProvider,
      Provider<ObjectConverter> objectConverterProvider, Provider<URLReplacer> replacerProvider,
      Provider<ConfigValidator> configValidatorProvider) {
    return new TrackingPreferenceUtils_Factory(contextProvider, objectConverterProvider, replacerProvider, configValidatorProvider);
  }

  /**
   * Lets callers that already hold all four values build the object without any providers.
   */
  public static TrackingPreferenceUtils newInstance(Context context,
      ObjectConverter objectConverter, URLReplacer replacer, ConfigValidator configValidator) {
    return new TrackingPreferenceUtils(context, objectConverter, replacer, configValidator);
  }
}
