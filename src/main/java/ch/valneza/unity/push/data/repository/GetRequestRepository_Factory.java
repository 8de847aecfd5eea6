/*
 * Supplies GetRequestRepository instances that wrap a PushApi. get() takes the PushApi from the
 * held provider, while newInstance builds a repository from a PushApi the caller already has.
 */
package ch.valneza.unity.push.data.repository;

import ch.valneza.unity.push.data.remote.web.api.PushApi;

import javax.inject.Provider;

public final class GetRequestRepository_Factory implements Provider {
  private final Provider<PushApi> apiProvider;

  public GetRequestRepository_Factory(Provider<PushApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static GetRequestRepository_Factory create(Provider<PushApi> apiProvider) {
    return new GetRequestRepository_Factory(apiProvider);
  }

  public static GetRequestRepository newInstance(PushApi api) {
    return new GetRequestRepository(api);
  }

  @Override
  public GetRequestRepository get() {
    // Builds a separate repository on each call; nothing is cached.
    return newInstance(apiProvider.get());
  }
}
