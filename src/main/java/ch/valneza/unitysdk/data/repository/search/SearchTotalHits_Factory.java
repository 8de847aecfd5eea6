/*
 * Supplies new SearchTotalHits objects, which need no dependencies.
 */
package ch.valneza.unitysdk.data.repository.search;

import javax.inject.Provider;

public final class SearchTotalHits_Factory implements Provider {
  @Override
  public SearchTotalHits get() {
    return newInstance();
  }

  /**
   * Hands back the one shared factory held in InstanceHolder, created on first access to that
   * class; the factory is stateless, yet each get() still builds a new SearchTotalHits.
   */
  public static SearchTotalHits_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchTotalHits newInstance() {
    return new SearchTotalHits();
  }

  public static final class InstanceHolder {
    private static final SearchTotalHits_Factory INSTANCE = new SearchTotalHits_Factory();

    private InstanceHolder() {}
  }
}
