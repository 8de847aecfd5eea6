/*
 * Supplies PushLiveCycleHandler objects, each built around a SendTokenHandler fetched from
 * tokenHandlerProvider at get() time. Its type is SendTokenHandler, not the PushTokenHandler that
 * PushMessagingService_MembersInjector assigns under the same provider name.
 */
package ch.valneza.unity.push.service;

import ch.valneza.unity.push.domain.SendTokenHandler;

import javax.inject.Provider;

public final class PushLiveCycleHandler_Factory implements Provider<PushLiveCycleHandler> {
  private final Provider<SendTokenHandler> tokenHandlerProvider;

  public PushLiveCycleHandler_Factory(Provider<SendTokenHandler> tokenHandlerProvider) {
    this.tokenHandlerProvider = tokenHandlerProvider;
  }

  public static PushLiveCycleHandler_Factory create(Provider<SendTokenHandler> tokenHandlerProvider) {
    return new PushLiveCycleHandler_Factory(tokenHandlerProvider);
  }

  public static PushLiveCycleHandler newInstance(SendTokenHandler tokenHandler) {
    return new PushLiveCycleHandler(tokenHandler);
  }

  @Override
  public PushLiveCycleHandler get() {
    return newInstance(tokenHandlerProvider.get());
  }
}
