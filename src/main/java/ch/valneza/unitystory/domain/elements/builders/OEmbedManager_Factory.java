/*
 * Creates OEmbedManager objects. Unlike the other builder factories in this package it needs no
 * Context, only a UnityStoryService, whose provider is stored at construction and resolved on each
 * get call.
 */
package ch.valneza.unitystory.domain.elements.builders;

import ch.valneza.unitystory.data.remote.UnityStoryService;

import javax.inject.Provider;

public final class OEmbedManager_Factory implements Provider<OEmbedManager> {
  private final Provider<UnityStoryService> unityStoryServiceProvider;

  public OEmbedManager_Factory(Provider<UnityStoryService> unityStoryServiceProvider) {
    this.unityStoryServiceProvider = unityStoryServiceProvider;
  }

  @Override
  public OEmbedManager get() {
    return newInstance(unityStoryServiceProvider.get());
  }

  public static OEmbedManager_Factory create(Provider<UnityStoryService> unityStoryServiceProvider) {
    return new OEmbedManager_Factory(unityStoryServiceProvider);
  }

  /**
   * Accepts a service that is already resolved, so callers can build a manager without any
   * provider.
   */
  public static OEmbedManager newInstance(UnityStoryService unityStoryService) {
    return new OEmbedManager(unityStoryService);
  }
}
