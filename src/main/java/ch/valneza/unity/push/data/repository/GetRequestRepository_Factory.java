package ch.valneza.unity.push.data.repository;

import ch.valneza.unity.push.data.remote.web.api.PushApi;

import h.a.a;

/**
 * Factory whose get() always constructs a new GetRequestRepository from the current PushApi
 * provider value.
 */
public final class GetRequestRepository_Factory implements a {
  private final a<PushApi> apiProvider;

  public GetRequestRepository_Factory(a<PushApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static GetRequestRepository_Factory create(a<PushApi> apiProvider) {
    return new GetRequestRepository_Factory(apiProvider);
  }

  public static GetRequestRepository newInstance(PushApi api) {
    return new GetRequestRepository(api);
  }

  @Override
  public GetRequestRepository get() {
    // No caching, so repeated calls yield distinct instances.
    return newInstance(apiProvider.get());
  }
}
