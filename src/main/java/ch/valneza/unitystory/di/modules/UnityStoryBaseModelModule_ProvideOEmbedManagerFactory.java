/*
 * Supplies OEmbedManager instances: get fetches a UnityStoryService from its provider and passes
 * it, with the module, to the static provideOEmbedManager, which calls the module and rejects a
 * null result.
 */
package ch.valneza.unitystory.di.modules;

import ch.valneza.unitystory.data.remote.UnityStoryService;
import ch.valneza.unitystory.domain.elements.builders.OEmbedManager;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnityStoryBaseModelModule_ProvideOEmbedManagerFactory implements Provider<OEmbedManager> {
  private final UnityStoryBaseModelModule module;

  // Resolved on each get call, not when the factory is created.
  private final Provider<UnityStoryService> serviceProvider;

  public UnityStoryBaseModelModule_ProvideOEmbedManagerFactory(UnityStoryBaseModelModule module,
      Provider<UnityStoryService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OEmbedManager get() {
    // The service provider is queried before the module is called, so a failure in the service
    // provider stops get before the module runs.
    return provideOEmbedManager(module, serviceProvider.get());
  }

  public static UnityStoryBaseModelModule_ProvideOEmbedManagerFactory create(
      UnityStoryBaseModelModule module, Provider<UnityStoryService> serviceProvider) {
    return new UnityStoryBaseModelModule_ProvideOEmbedManagerFactory(module, serviceProvider);
  }

  public static OEmbedManager provideOEmbedManager(UnityStoryBaseModelModule instance,
      UnityStoryService service) {
    // Throws NullPointerException with the quoted message if the module returns null for this
    // service.
    return Objects.requireNonNull(instance.provideOEmbedManager(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
