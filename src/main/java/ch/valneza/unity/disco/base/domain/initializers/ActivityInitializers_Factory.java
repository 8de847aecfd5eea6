/*
 * Supplies ActivityInitializers objects through the javax.inject Provider interface. It holds the
 * two upstream providers and resolves them only when get() is called.
 */
package ch.valneza.unity.disco.base.domain.initializers;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import java.util.Set;

/**
 * Builds ActivityInitializers by pulling the initializer set and the FragmentActivity value from their
 * providers on every get(), so each call yields a new instance.
 */
public final class ActivityInitializers_Factory implements Provider<ActivityInitializers> {
  private final Provider<Set<ActivityInitializer>> initializersProvider;

  private final Provider<FragmentActivity> activityProvider;

  public ActivityInitializers_Factory(Provider<Set<ActivityInitializer>> initializersProvider,
      Provider<FragmentActivity> activityProvider) {
    this.initializersProvider = initializersProvider;
    this.activityProvider = activityProvider;
  }

  public static ActivityInitializers_Factory create(
      Provider<Set<ActivityInitializer>> initializersProvider,
      Provider<FragmentActivity> activityProvider) {
    return new ActivityInitializers_Factory(initializersProvider, activityProvider);
  }

  /**
   * Static path for callers that already hold both values. get() also goes through here, so the
   * construction call is written in one place.
   */
  public static ActivityInitializers newInstance(Set<ActivityInitializer> initializers,
      FragmentActivity activity) {
    return new ActivityInitializers(initializers, activity);
  }

  @Override
  public ActivityInitializers get() {
    // Both providers are asked anew on each call, and nothing is cached here.
    return newInstance(initializersProvider.get(), activityProvider.get());
  }
}
