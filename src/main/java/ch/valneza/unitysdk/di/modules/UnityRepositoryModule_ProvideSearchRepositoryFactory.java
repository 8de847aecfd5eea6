/*
 * Supplies a SearchRepository from AppExecutors, a SearchService and a SearchTotalHits value. The
 * three are held as javax.inject Providers and resolved only inside get(), which passes them to
 * the static provideSearchRepository. That method calls UnityRepositoryModule.INSTANCE and throws
 * NullPointerException if it gets null back.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.SearchService;
import ch.valneza.unitysdk.data.repository.search.SearchRepository;
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits;
import ch.valneza.unitysdk.misc.executors.AppExecutors;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityRepositoryModule_ProvideSearchRepositoryFactory implements Provider<SearchRepository> {
  /**
   * Provider fields are final and assigned only in the constructor, so one factory keeps the same
   * dependency sources for its whole lifetime.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<SearchTotalHits> searchTotalHitsProvider;

  public UnityRepositoryModule_ProvideSearchRepositoryFactory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<SearchTotalHits> searchTotalHitsProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.searchTotalHitsProvider = searchTotalHitsProvider;
  }

  public static UnityRepositoryModule_ProvideSearchRepositoryFactory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<SearchTotalHits> searchTotalHitsProvider) {
    return new UnityRepositoryModule_ProvideSearchRepositoryFactory(
        appExecutorsProvider, searchServiceProvider, searchTotalHitsProvider);
  }

  public static SearchRepository provideSearchRepository(
      AppExecutors appExecutors, SearchService searchService, SearchTotalHits searchTotalHits) {
    return Objects.requireNonNull(
        UnityRepositoryModule.INSTANCE.provideSearchRepository(
            appExecutors, searchService, searchTotalHits),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchRepository get() {
    // Every call resolves all three providers anew and calls the module again. Any reuse of
    // instances depends on the providers passed in, not on this class.
    return provideSearchRepository(
        appExecutorsProvider.get(), searchServiceProvider.get(), searchTotalHitsProvider.get());
  }
}
