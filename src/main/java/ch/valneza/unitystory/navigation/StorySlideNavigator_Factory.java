/*
 * Creates StorySlideNavigator objects, which take no dependencies, so one shared factory serves
 * every caller while each get() still constructs a new navigator.
 */
package ch.valneza.unitystory.navigation;

import javax.inject.Provider;

public final class StorySlideNavigator_Factory implements Provider<StorySlideNavigator> {
  @Override
  public StorySlideNavigator get() {
    return newInstance();
  }

  public static StorySlideNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorySlideNavigator newInstance() {
    return new StorySlideNavigator();
  }

  /**
   * The JVM initializes this holder once, thread-safely, on first access to INSTANCE through
   * create().
   */
  public static final class InstanceHolder {
    private static final StorySlideNavigator_Factory INSTANCE = new StorySlideNavigator_Factory();

    private InstanceHolder() {}
  }
}
