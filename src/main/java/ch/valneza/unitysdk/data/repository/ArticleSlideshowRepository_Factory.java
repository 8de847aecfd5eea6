/*
 * Supplies ArticleSlideshowRepository instances built around a UnityService. get() pulls the
 * service from the stored provider at call time, not at construction, and passes it to
 * newInstance, which calls the constructor directly; each get() therefore returns a distinct
 * repository object.
 */
package ch.valneza.unitysdk.data.repository;

import ch.valneza.unitysdk.data.remote.UnityService;

import javax.inject.Provider;

public final class ArticleSlideshowRepository_Factory implements Provider {
  private final Provider<UnityService> serviceProvider;

  public ArticleSlideshowRepository_Factory(Provider<UnityService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ArticleSlideshowRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static ArticleSlideshowRepository_Factory create(Provider<UnityService> serviceProvider) {
    return new ArticleSlideshowRepository_Factory(serviceProvider);
  }

  public static ArticleSlideshowRepository newInstance(UnityService service) {
    return new ArticleSlideshowRepository(service);
  }
}
