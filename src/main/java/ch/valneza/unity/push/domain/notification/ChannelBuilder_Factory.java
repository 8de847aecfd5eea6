/*
 * Supplies ChannelBuilder objects. On each get() it asks three providers for a Context, a
 * PushPreferenceUtils and an AppInfoHelper, then hands the values to newInstance in constructor
 * order. create and the public constructor both yield an equivalent factory. newInstance is the
 * provider-free path for callers that already hold all three values.
 */
package ch.valneza.unity.push.domain.notification;

import android.content.Context;

import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.utils.AppInfoHelper;

import javax.inject.Provider;

public final class ChannelBuilder_Factory implements Provider<ChannelBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<PushPreferenceUtils> configProvider;

  private final Provider<AppInfoHelper> appInfoProvider;

  public ChannelBuilder_Factory(
      Provider<Context> contextProvider,
      Provider<PushPreferenceUtils> configProvider,
      Provider<AppInfoHelper> appInfoProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static ChannelBuilder_Factory create(
      Provider<Context> contextProvider,
      Provider<PushPreferenceUtils> configProvider,
      Provider<AppInfoHelper> appInfoProvider) {
    return new ChannelBuilder_Factory(contextProvider, configProvider, appInfoProvider);
  }

  public static ChannelBuilder newInstance(
      Context context, PushPreferenceUtils config, AppInfoHelper appInfo) {
    return new ChannelBuilder(context, config, appInfo);
  }

  @Override
  public ChannelBuilder get() {
    // Java evaluates the arguments left to right, so the Context provider is queried first. A new
    // ChannelBuilder is built on every call.
    return newInstance(contextProvider.get(), configProvider.get(), appInfoProvider.get());
  }
}
