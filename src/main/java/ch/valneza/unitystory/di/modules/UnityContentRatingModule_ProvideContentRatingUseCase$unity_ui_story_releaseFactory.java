/*
 * Supplies ContentRatingUseCase instances to a dependency-injection graph. get pulls a
 * ContentRatingRepository and a CommunityRepository from their providers and passes them, with the
 * module, to the static provide method, which calls the module and rejects a null result. create
 * and the constructor only store the module and the two providers, so no repository is touched
 * until get runs.
 */
package ch.valneza.unitystory.di.modules;

import ch.valneza.unitysdk.data.repository.CommunityRepository;
import ch.valneza.unitysdk.data.repository.ContentRatingRepository;
import ch.valneza.unitystory.ui.rating.ContentRatingUseCase;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnityContentRatingModule_ProvideContentRatingUseCase$unity_ui_story_releaseFactory implements Provider<ContentRatingUseCase> {
  private final UnityContentRatingModule module;

  private final Provider<ContentRatingRepository> contentRatingRepositoryProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  public UnityContentRatingModule_ProvideContentRatingUseCase$unity_ui_story_releaseFactory(
      UnityContentRatingModule module,
      Provider<ContentRatingRepository> contentRatingRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider) {
    this.module = module;
    this.contentRatingRepositoryProvider = contentRatingRepositoryProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  @Override
  public ContentRatingUseCase get() {
    // Each call fetches fresh values from both providers and calls the module again; nothing is
    // cached here, so any reuse depends on the supplied providers.
    return provideContentRatingUseCase$unity_ui_story_release(module, contentRatingRepositoryProvider.get(), communityRepositoryProvider.get());
  }

  public static UnityContentRatingModule_ProvideContentRatingUseCase$unity_ui_story_releaseFactory create(
      UnityContentRatingModule module,
      Provider<ContentRatingRepository> contentRatingRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider) {
    return new UnityContentRatingModule_ProvideContentRatingUseCase$unity_ui_story_releaseFactory(module, contentRatingRepositoryProvider, communityRepositoryProvider);
  }

  public static ContentRatingUseCase provideContentRatingUseCase$unity_ui_story_release(
      UnityContentRatingModule instance, ContentRatingRepository contentRatingRepository,
      CommunityRepository communityRepository) {
    // Throws NullPointerException with the quoted message if the module method returns null, so
    // callers of get never receive null.
    return Objects.requireNonNull(instance.provideContentRatingUseCase$unity_ui_story_release(contentRatingRepository, communityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
