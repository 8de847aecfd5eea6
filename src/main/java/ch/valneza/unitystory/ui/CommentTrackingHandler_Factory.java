/*
 * Supplies CommentTrackingHandler objects. get() fetches a UnityTrackingManager from the stored
 * provider when called and passes it to newInstance, so each get() builds a new handler around
 * whatever manager the provider returns at that moment.
 */
package ch.valneza.unitystory.ui;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import javax.inject.Provider;

public final class CommentTrackingHandler_Factory implements Provider<CommentTrackingHandler> {
  private final Provider<UnityTrackingManager> unityTrackingManagerProvider;

  public CommentTrackingHandler_Factory(
      Provider<UnityTrackingManager> unityTrackingManagerProvider) {
    this.unityTrackingManagerProvider = unityTrackingManagerProvider;
  }

  @Override
  public CommentTrackingHandler get() {
    return newInstance(unityTrackingManagerProvider.get());
  }

  public static CommentTrackingHandler_Factory create(
      Provider<UnityTrackingManager> unityTrackingManagerProvider) {
    return new CommentTrackingHandler_Factory(unityTrackingManagerProvider);
  }

  /**
   * get() uses this direct construction path, and callers that already hold a tracking manager can
   * use it without a provider.
   */
  public static CommentTrackingHandler newInstance(UnityTrackingManager unityTrackingManager) {
    return new CommentTrackingHandler(unityTrackingManager);
  }
}
