/*
 * Builds URLReplacer objects from a Context, PushPreferenceUtils and an AppInfoHelper, each read
 * from its provider when get() is called. URLReplacer is in turn a dependency of the repository
 * and TokenSender factories, which each hold a Provider<URLReplacer>.
 */
package ch.valneza.unity.push.data.utils;

import android.content.Context;

import ch.valneza.unity.push.data.local.PushPreferenceUtils;

import javax.inject.Provider;

public final class URLReplacer_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<PushPreferenceUtils> configProvider;

  private final Provider<AppInfoHelper> appInfoProvider;

  public URLReplacer_Factory(
      Provider<Context> contextProvider,
      Provider<PushPreferenceUtils> configProvider,
      Provider<AppInfoHelper> appInfoProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static URLReplacer_Factory create(Provider<Context> contextProvider,
      Provider<PushPreferenceUtils> configProvider, Provider<AppInfoHelper> appInfoProvider) {
    return new URLReplacer_Factory(contextProvider, configProvider, appInfoProvider);
  }

  public static URLReplacer newInstance(Context context, PushPreferenceUtils config,
      AppInfoHelper appInfo) {
    return new URLReplacer(context, config, appInfo);
  }

  @Override
  public URLReplacer get() {
    // Arguments follow the URLReplacer constructor order context, config, appInfo. A new replacer
    // is built on each call.
    return newInstance(contextProvider.get(), configProvider.get(), appInfoProvider.get());
  }
}
