/*
 * Assembles NotificationBuilder objects from six dependencies: a Context, a ChannelBuilder,
 * PushPreferenceUtils, AppInfoHelper, PushDispatchers and a URLReplacer. Each get() resolves all
 * six providers and passes the values to newInstance, which calls the constructor in the same
 * order. The ChannelBuilder input comes from its own provider, so ChannelBuilder_Factory can sit
 * behind it. NotificationHandler_Factory takes a Provider<NotificationBuilder>, so this factory
 * can feed it in turn.
 */
package ch.valneza.unity.push.ui.notification;

import android.content.Context;

import ch.valneza.unity.push.data.dispatcher.PushDispatchers;
import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.utils.AppInfoHelper;
import ch.valneza.unity.push.data.utils.URLReplacer;
import ch.valneza.unity.push.domain.notification.ChannelBuilder;

import javax.inject.Provider;

public final class NotificationBuilder_Factory implements Provider<NotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<ChannelBuilder> channelBuilderProvider;

  private final Provider<PushPreferenceUtils> configProvider;

  private final Provider<AppInfoHelper> appInfoProvider;

  private final Provider<PushDispatchers> pushDispatchersProvider;

  private final Provider<URLReplacer> urlReplacerProvider;

  public NotificationBuilder_Factory(
      Provider<Context> contextProvider,
      Provider<ChannelBuilder> channelBuilderProvider,
      Provider<PushPreferenceUtils> configProvider,
      Provider<AppInfoHelper> appInfoProvider,
      Provider<PushDispatchers> pushDispatchersProvider,
      Provider<URLReplacer> urlReplacerProvider) {
    this.contextProvider = contextProvider;
    this.channelBuilderProvider = channelBuilderProvider;
    this.configProvider = configProvider;
    this.appInfoProvider = appInfoProvider;
    this.pushDispatchersProvider = pushDispatchersProvider;
    this.urlReplacerProvider = urlReplacerProvider;
  }

  public static NotificationBuilder_Factory create(
      Provider<Context> contextProvider,
      Provider<ChannelBuilder> channelBuilderProvider,
      Provider<PushPreferenceUtils> configProvider,
      Provider<AppInfoHelper> appInfoProvider,
      Provider<PushDispatchers> pushDispatchersProvider,
      Provider<URLReplacer> urlReplacerProvider) {
    return new NotificationBuilder_Factory(
        contextProvider,
        channelBuilderProvider,
        configProvider,
        appInfoProvider,
        pushDispatchersProvider,
        urlReplacerProvider);
  }

  /**
   * The parameter order mirrors the NotificationBuilder constructor. All six types differ, so a
   * misplaced argument fails to compile rather than wiring the wrong dependency.
   */
  public static NotificationBuilder newInstance(
      Context context,
      ChannelBuilder channelBuilder,
      PushPreferenceUtils config,
      AppInfoHelper appInfo,
      PushDispatchers pushDispatchers,
      URLReplacer urlReplacer) {
    return new NotificationBuilder(
        context, channelBuilder, config, appInfo, pushDispatchers, urlReplacer);
  }

  @Override
  public NotificationBuilder get() {
    // Java evaluates the arguments left to right, so the Context provider is queried first and the
    // URLReplacer provider last. If any provider throws, no builder is created.
    return newInstance(
        contextProvider.get(),
        channelBuilderProvider.get(),
        configProvider.get(),
        appInfoProvider.get(),
        pushDispatchersProvider.get(),
        urlReplacerProvider.get());
  }
}
