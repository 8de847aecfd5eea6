/*
 * Builds an OkHttpClient from three inputs: an Android Context, a CookieJar and a UnityDataConfig.
 * The factory stores one provider for each; get() resolves them in that order at call time and
 * hands them to the static provideOkHttpClient$unity_data_release, which forwards them to
 * UnityDataMiscModule and refuses a null client. Callers that already hold the three values can
 * call the static method directly and skip the providers.
 */
package ch.valneza.unitysdk.di.modules;

import android.content.Context;

import ch.valneza.unitysdk.config.UnityDataConfig;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class UnityDataMiscModule_ProvideOkHttpClient$unity_data_releaseFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<UnityDataConfig> unityDataConfigProvider;

  public UnityDataMiscModule_ProvideOkHttpClient$unity_data_releaseFactory(
      Provider<Context> contextProvider,
      Provider<CookieJar> cookieJarProvider,
      Provider<UnityDataConfig> unityDataConfigProvider) {
    this.contextProvider = contextProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.unityDataConfigProvider = unityDataConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are asked in the order context, cookie jar, config; if one throws, the remaining
    // ones are not asked.
    return
        provideOkHttpClient$unity_data_release(
            contextProvider.get(), cookieJarProvider.get(), unityDataConfigProvider.get());
  }

  public static UnityDataMiscModule_ProvideOkHttpClient$unity_data_releaseFactory create(
      Provider<Context> contextProvider,
      Provider<CookieJar> cookieJarProvider,
      Provider<UnityDataConfig> unityDataConfigProvider) {
    return new UnityDataMiscModule_ProvideOkHttpClient$unity_data_releaseFactory(
        contextProvider, cookieJarProvider, unityDataConfigProvider);
  }

  public static OkHttpClient provideOkHttpClient$unity_data_release(
      Context context, CookieJar cookieJar, UnityDataConfig unityDataConfig) {
    return Objects.requireNonNull(
        UnityDataMiscModule.INSTANCE.provideOkHttpClient$unity_data_release(context, cookieJar, unityDataConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
