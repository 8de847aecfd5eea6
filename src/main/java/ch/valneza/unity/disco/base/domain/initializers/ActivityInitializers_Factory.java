package ch.valneza.unity.disco.base.domain.initializers;

import c.m.a.l_2;

import javax.inject.Provider;

import java.util.Set;

/**
 * Builds ActivityInitializers by pulling the initializer set and the l_2 value from their
 * providers on every get(), so each call yields a new instance.
 */
public final class ActivityInitializers_Factory implements Provider<ActivityInitializers> {
  private final Provider<Set<ActivityInitializer>> initializersProvider;

  private final Provider<l_2> activityProvider;

  public ActivityInitializers_Factory(Provider<Set<ActivityInitializer>> initializersProvider,
      Provider<l_2> activityProvider) {
    this.initializersProvider = initializersProvider;
    this.activityProvider = activityProvider;
  }

  public static ActivityInitializers_Factory create(
      Provider<Set<ActivityInitializer>> initializersProvider,
      Provider<l_2> activityProvider) {
    return new ActivityInitializers_Factory(initializersProvider, activityProvider);
  }

  /**
   * Direct construction path that skips the providers; arguments are passed through in the same
   * order as get() uses.
   */
  public static ActivityInitializers newInstance(Set<ActivityInitializer> initializers,
      l_2 activity) {
    return new ActivityInitializers(initializers, activity);
  }

  @Override
  public ActivityInitializers get() {
    return newInstance(initializersProvider.get(), activityProvider.get());
  }
}
