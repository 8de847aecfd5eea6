/*
 * Fills three dependency fields of an already-created PushMessagingService instead of constructing
 * one. injectMembers resolves each provider and assigns the result through a matching static
 * inject method. Code that already holds a value can also call those static methods one at a time.
 * The assignments write the fields directly, so the fields must stay non-private to this package.
 */
package ch.valneza.unity.push.service;

import ch.valneza.unity.push.data.remote.web.token.TokenProvider;
import ch.valneza.unity.push.domain.PushTokenHandler;
import ch.valneza.unity.push.domain.notification.NotificationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushMessagingService_MembersInjector
    implements MembersInjector<PushMessagingService> {
  private final Provider<PushTokenHandler> tokenHandlerProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  private final Provider<TokenProvider> tokenProvider;

  public PushMessagingService_MembersInjector(
      Provider<PushTokenHandler> tokenHandlerProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<TokenProvider> tokenProvider) {
    this.tokenHandlerProvider = tokenHandlerProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.tokenProvider = tokenProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers and
   * not on this class.
   */
  public static MembersInjector<PushMessagingService> create(
      Provider<PushTokenHandler> tokenHandlerProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<TokenProvider> tokenProvider) {
    return new PushMessagingService_MembersInjector(
        tokenHandlerProvider, notificationHandlerProvider, tokenProvider);
  }

  @Override
  public void injectMembers(PushMessagingService instance) {
    // Each provider is resolved just before its assignment, in the order token handler,
    // notification handler, token provider. If a later provider throws, the earlier fields stay
    // set and the rest do not.
    injectTokenHandler(instance, tokenHandlerProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectTokenProvider(instance, tokenProvider.get());
  }

  /**
   * This is a plain field write with no check, so passing null leaves the field null.
   */
  public static void injectNotificationHandler(
      PushMessagingService instance, NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectTokenHandler(
      PushMessagingService instance, PushTokenHandler tokenHandler) {
    instance.tokenHandler = tokenHandler;
  }

  public static void injectTokenProvider(
      PushMessagingService instance, TokenProvider tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }
}
