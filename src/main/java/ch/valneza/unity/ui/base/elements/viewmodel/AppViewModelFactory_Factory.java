package ch.valneza.unity.ui.base.elements.viewmodel;

import c.p.h0;

import h.a.a;

import java.util.Map;

public final class AppViewModelFactory_Factory implements a {
  private final a<Map<Class<? extends h0>, a<h0>>> creatorsProvider;

  public AppViewModelFactory_Factory(
      a<Map<Class<? extends h0>, a<h0>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public AppViewModelFactory get() {
    // The map of view model creators comes from the provider on every call, so each new factory
    // sees whatever that provider hands back at that moment.
    return newInstance(creatorsProvider.get());
  }

  public static AppViewModelFactory_Factory create(
      a<Map<Class<? extends h0>, a<h0>>> creatorsProvider) {
    return new AppViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Keys are view model classes and values are providers, so view models are created lazily and
   * only when looked up.
   */
  public static AppViewModelFactory newInstance(
      Map<Class<? extends h0>, a<h0>> creators) {
    return new AppViewModelFactory(creators);
  }
}
