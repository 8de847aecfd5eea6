/*
 * Builds an AppViewModelFactory from a provider of a map that links each ViewModel class to the
 * Provider able to create it. get() fetches the map once per call and passes it straight into the
 * AppViewModelFactory constructor, so the set of creatable view models is whatever map the
 * supplied provider returns at that moment.
 */
package ch.valneza.unity.ui.base.elements.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import java.util.Map;

public final class AppViewModelFactory_Factory implements Provider {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public AppViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public AppViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static AppViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new AppViewModelFactory_Factory(creatorsProvider);
  }

  public static AppViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // No filtering or checking of the map happens here, and an empty map is passed on as is.
    return new AppViewModelFactory(creators);
  }
}
