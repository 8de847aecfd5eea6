/*
 * Supplies SlideshowManager instances through javax.inject.Provider: create returns one shared
 * factory held in a nested holder class, and each get call builds a fresh manager that needs no
 * dependencies.
 */
package ch.valneza.unitystory.domain;

import javax.inject.Provider;

public final class SlideshowManager_Factory implements Provider<SlideshowManager> {
  @Override
  public SlideshowManager get() {
    return newInstance();
  }

  public static SlideshowManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SlideshowManager newInstance() {
    return new SlideshowManager();
  }

  public static final class InstanceHolder {
    private static final SlideshowManager_Factory INSTANCE = new SlideshowManager_Factory();

    private InstanceHolder() {}
  }
}
