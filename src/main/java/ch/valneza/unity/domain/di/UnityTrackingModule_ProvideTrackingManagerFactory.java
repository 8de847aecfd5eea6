/*
 * Supplies a UnityTrackingManager by passing a UserInfoUtils from the injected provider into the
 * module's provideTrackingManager. The module and the UserInfoUtils provider are fixed at
 * construction, and create is a static shortcut for the constructor.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.analytics.UserInfoUtils;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityTrackingModule_ProvideTrackingManagerFactory implements Provider<UnityTrackingManager> {
  private final UnityTrackingModule module;

  private final Provider<UserInfoUtils> userInfoUtilsProvider;

  public UnityTrackingModule_ProvideTrackingManagerFactory(UnityTrackingModule module,
      Provider<UserInfoUtils> userInfoUtilsProvider) {
    this.module = module;
    this.userInfoUtilsProvider = userInfoUtilsProvider;
  }

  @Override
  public UnityTrackingManager get() {
    // On each call a value is pulled from userInfoUtilsProvider before the module runs, so the
    // module receives whatever instance that provider returns at that moment.
    return provideTrackingManager(module, userInfoUtilsProvider.get());
  }

  public static UnityTrackingModule_ProvideTrackingManagerFactory create(UnityTrackingModule module,
      Provider<UserInfoUtils> userInfoUtilsProvider) {
    return new UnityTrackingModule_ProvideTrackingManagerFactory(module, userInfoUtilsProvider);
  }

  public static UnityTrackingManager provideTrackingManager(UnityTrackingModule instance,
      UserInfoUtils userInfoUtils) {
    // A null from the module turns into a NullPointerException carrying this message instead of a
    // null result.
    return Objects.requireNonNull(instance.provideTrackingManager(userInfoUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
