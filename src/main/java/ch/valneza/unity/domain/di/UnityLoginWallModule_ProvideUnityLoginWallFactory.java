/*
 * Supplies UnityLoginWall by resolving the UnityUserSessionInfo and calling provideUnityLoginWall
 * on the UnityLoginWallModule instance the factory holds. The other factories here go through a
 * module's INSTANCE field instead.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo;
import ch.valneza.unity.domain.usecases.app.loginwall.UnityLoginWall;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityLoginWallModule_ProvideUnityLoginWallFactory implements Provider<UnityLoginWall> {
  /**
   * The module instance is fixed at construction and reused by every get(). A null module makes
   * get() fail with NullPointerException when the method is invoked on it.
   */
  private final UnityLoginWallModule module;

  private final Provider<UnityUserSessionInfo> sessionInfoProvider;

  public UnityLoginWallModule_ProvideUnityLoginWallFactory(UnityLoginWallModule module,
      Provider<UnityUserSessionInfo> sessionInfoProvider) {
    this.module = module;
    this.sessionInfoProvider = sessionInfoProvider;
  }

  @Override
  public UnityLoginWall get() {
    return provideUnityLoginWall(module, sessionInfoProvider.get());
  }

  public static UnityLoginWallModule_ProvideUnityLoginWallFactory create(UnityLoginWallModule module,
      Provider<UnityUserSessionInfo> sessionInfoProvider) {
    return new UnityLoginWallModule_ProvideUnityLoginWallFactory(module, sessionInfoProvider);
  }

  public static UnityLoginWall provideUnityLoginWall(UnityLoginWallModule instance,
      UnityUserSessionInfo sessionInfo) {
    UnityLoginWall wall = instance.provideUnityLoginWall(sessionInfo);
    // Throws NullPointerException with this message if the module returns null.
    Objects.requireNonNull(wall, "Cannot return null from a non-@Nullable @Provides method");
    return wall;
  }
}
