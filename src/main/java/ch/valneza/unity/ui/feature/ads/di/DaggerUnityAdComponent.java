/*
 * Builds the ad views' object graph on top of a UnityBaseAppComponent, which the Builder requires.
 * The constructor runs initialize once to fill every Provider field. Most fields are thin adapters
 * that forward to the base component and reject null. The rest are composed factories for
 * AdsSizeUseCase, the two mapped view models, the preference utils and one shared
 * AppViewModelFactory. The inject overloads pass a view to a private helper that sets its fields
 * through that view's members injector. Some values come from the shared providers, and others are
 * fetched straight from the base component on each call.
 */
package ch.valneza.unity.ui.feature.ads.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.di.UnityBaseAppComponent;
import ch.valneza.unity.ui.base.elements.viewmodel.AppViewModelFactory;
import ch.valneza.unity.ui.base.elements.viewmodel.AppViewModelFactory_Factory;
import ch.valneza.unity.ui.feature.ads.AdConfigViewModel;
import ch.valneza.unity.ui.feature.ads.AdConfigViewModel_Factory;
import ch.valneza.unity.ui.feature.ads.AdSizesViewModel;
import ch.valneza.unity.ui.feature.ads.AdSizesViewModel_Factory;
import ch.valneza.unity.ui.feature.ads.UnityAdView;
import ch.valneza.unity.ui.feature.ads.UnityAdViewModel;
import ch.valneza.unity.ui.feature.ads.UnityAdView_MembersInjector;
import ch.valneza.unity.ui.feature.ads.UnityBbwAdView;
import ch.valneza.unity.ui.feature.ads.UnityBbwAdView_MembersInjector;
import ch.valneza.unity.ui.feature.ads.UnityNativeAdView;
import ch.valneza.unity.ui.feature.ads.UnityNativeAdView_MembersInjector;
import ch.valneza.unity.ui.feature.ads.UnityMelsadexAdView;
import ch.valneza.unity.ui.feature.ads.UnityMelsadexAdView_MembersInjector;
import ch.valneza.unity.ui.feature.ads.UnityWaterfallAdView;
import ch.valneza.unity.ui.feature.ads.domain.AdsSizeUseCase;
import ch.valneza.unity.ui.feature.ads.domain.AdsSizeUseCase_Factory;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils_Factory;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.AdSizeRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;
import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUnityAdComponent implements UnityAdComponent {
  // Kept for the injection helpers, which call its provide methods directly on every injection
  // instead of going through the Provider fields.
  private final UnityBaseAppComponent unityBaseAppComponent;

  private final DaggerUnityAdComponent unityAdComponent = this;

  private Provider<Application> provideUnityBaseApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AdSizeRepository> provideAdSizeRepositoryProvider;

  private Provider<AppDispatchers> getAppDispatchersProvider;

  private Provider<AdsSizeUseCase> adsSizeUseCaseProvider;

  private Provider<UnityFBConfigValuesProvider> provideUnityFBConfigValuesProvider;

  private Provider<UnityTargetConfig> provideUnityTargetConfigProvider;

  private Provider<AdSizesViewModel> adSizesViewModelProvider;

  private Provider<UnityAdsManager> provideAdsManagerProvider;

  private Provider<UnityDataConfig> provideUnityDataConfigProvider;

  private Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  private Provider<AdConfigViewModel> adConfigViewModelProvider;

  // Maps each view model class to the provider that builds it. AppViewModelFactory receives only
  // this map, not the individual providers.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<AppViewModelFactory> appViewModelFactoryProvider;

  // Private, so instances come only from Builder.build, which has already checked that the base
  // component is set.
  private DaggerUnityAdComponent(UnityBaseAppComponent unityBaseAppComponentParam) {
    this.unityBaseAppComponent = unityBaseAppComponentParam;
    initialize(unityBaseAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here. Each create call receives the value a field holds at the moment of the
  // call, so every provider passed in must be assigned on an earlier line. For example,
  // adsSizeUseCaseProvider needs the context, repository and dispatcher providers from the three
  // lines above it. Moving it up would pass nulls.
  private void initialize(final UnityBaseAppComponent unityBaseAppComponentParam) {
    // The adapters only hold the base component; nothing is fetched from it until a get() call.
    this.provideUnityBaseApplicationProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBaseApplication(unityBaseAppComponentParam);
    this.provideContextProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideContext(unityBaseAppComponentParam);
    this.provideAdSizeRepositoryProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideAdSizeRepository(unityBaseAppComponentParam);
    this.getAppDispatchersProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_getAppDispatchers(unityBaseAppComponentParam);
    // Not wrapped in DoubleCheck, unlike the view model factory at the end of this method.
    this.adsSizeUseCaseProvider = AdsSizeUseCase_Factory.create(provideContextProvider, provideAdSizeRepositoryProvider, getAppDispatchersProvider);
    this.provideUnityFBConfigValuesProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityFBConfigValuesProvider(unityBaseAppComponentParam);
    this.provideUnityTargetConfigProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTargetConfigProvider(unityBaseAppComponentParam);
    // Needs four providers, all assigned above: application, use case, Firebase config values and
    // target config.
    this.adSizesViewModelProvider = AdSizesViewModel_Factory.create(provideUnityBaseApplicationProvider, adsSizeUseCaseProvider, provideUnityFBConfigValuesProvider, provideUnityTargetConfigProvider);
    this.provideAdsManagerProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideAdsManager(unityBaseAppComponentParam);
    this.provideUnityDataConfigProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDataConfig(unityBaseAppComponentParam);
    // Built from the application and data config adapters. It is used only by the
    // AdConfigViewModel factory on the next line.
    this.unityPreferenceUtilsProvider = UnityPreferenceUtils_Factory.create(provideUnityBaseApplicationProvider, provideUnityDataConfigProvider);
    // Reuses the ads manager and target config adapters already created, rather than making new
    // ones.
    this.adConfigViewModelProvider = AdConfigViewModel_Factory.create(provideAdsManagerProvider, provideUnityTargetConfigProvider, unityPreferenceUtilsProvider, provideAdsManagerProvider);
    // View model class -> provider map backing the view model factory
    MapProviderFactory.Builder<Class<? extends ViewModel>, ViewModel> map = MapProviderFactory.builder(2);
    // The raw Provider cast lets a provider of a concrete view model type go into a map whose
    // values are Provider<ViewModel>. requireNonNull fails fast if a reorder leaves the field
    // still null at this point.
    map.put(AdSizesViewModel.class, (Provider) Objects.requireNonNull(adSizesViewModelProvider, "provider"));
    // Only these two view model classes are in the map; the factory has no provider for any other
    // ViewModel subclass.
    map.put(AdConfigViewModel.class, (Provider) Objects.requireNonNull(adConfigViewModelProvider, "provider"));
    // Turns the two entries into a single provider of the whole map, the only input to
    // AppViewModelFactory_Factory.
    this.mapOfClassOfAndProviderOfViewModelProvider = map.build();
    // Wrapped by DoubleCheck.provider, so every injection below receives the same factory instance
    // from this component.
    this.appViewModelFactoryProvider = DoubleCheck.provider(AppViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Overloads are chosen at compile time by the argument's static type. A view must be passed as
  // its own concrete class to receive that class's injection.
  @Override
  public void inject(UnityAdView adView) {
    injectUnityAdView(adView);
  }

  @Override
  public void inject(UnityBbwAdView adView) {
    injectUnityBbwAdView(adView);
  }

  @Override
  public void inject(UnityNativeAdView adView) {
    injectUnityNativeAdView(adView);
  }

  @Override
  public void inject(UnityWaterfallAdView adView) {
  }

  @Override
  public void inject(UnityMelsadexAdView adView) {
    injectUnityMelsadexAdView(adView);
  }

  // Target config and ad status controller come straight from the base component and are
  // null-checked on each call. The view model factory is the shared instance from
  // appViewModelFactoryProvider. The ad view model is a new one built by unityAdViewModel.
  private UnityAdView injectUnityAdView(UnityAdView instance) {
    UnityAdView_MembersInjector.injectUnityTargetConfig(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method"));
    UnityAdView_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
    UnityAdView_MembersInjector.injectAdStatusController(instance, Objects.requireNonNull(unityBaseAppComponent.provideAdStatusController(), "Cannot return null from a non-@Nullable component method"));
    UnityAdView_MembersInjector.injectAdViewModel(instance, unityAdViewModel());
    return instance;
  }

  // Sets the same two fields as the Melsadex helper below: config from the base component and the
  // shared view model factory.
  private UnityBbwAdView injectUnityBbwAdView(UnityBbwAdView instance) {
    UnityBbwAdView_MembersInjector.injectUnityTargetConfig(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method"));
    UnityBbwAdView_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
    return instance;
  }

  // Receives no view model factory. It gets its own new UnityAdViewModel plus the Firebase config
  // values from the base component.
  private UnityNativeAdView injectUnityNativeAdView(UnityNativeAdView instance) {
    UnityNativeAdView_MembersInjector.injectAdViewModel(instance, unityAdViewModel());
    UnityNativeAdView_MembersInjector.injectFbConfigValuesProvider(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Sets the same two fields that UnityMelsadexAdView_MembersInjector.injectMembers would set.
  // Here the config is taken directly from the base component, not through a Provider.
  private UnityMelsadexAdView injectUnityMelsadexAdView(UnityMelsadexAdView instance) {
    UnityMelsadexAdView_MembersInjector.injectUnityTargetConfig(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method"));
    UnityMelsadexAdView_MembersInjector.injectViewModelFactory(instance, appViewModelFactoryProvider.get());
    return instance;
  }

  // Builds a new UnityAdViewModel on each call, outside the view model map. As a result, two
  // injected views never receive the same instance from this helper. If any of the three base
  // component methods returns null, a NullPointerException is thrown with the message shown,
  // before the constructor runs.
  private UnityAdViewModel unityAdViewModel() {
    return new UnityAdViewModel(Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(unityBaseAppComponent.provideDfpAdsCustomParametersBuilder(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(unityBaseAppComponent.providePublisherProvidedIdProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  // Holds the single dependency the component needs. build() refuses to proceed until it is set.
  public static final class Builder {
    private UnityBaseAppComponent unityBaseAppComponent;

    private Builder() {
    }

    public Builder unityBaseAppComponent(UnityBaseAppComponent unityBaseAppComponent) {
      // Rejects null at the setter, so a bad argument fails here rather than later in build().
      Objects.requireNonNull(unityBaseAppComponent);
      this.unityBaseAppComponent = unityBaseAppComponent;
      return this;
    }

    public UnityAdComponent build() {
      // Throws if unityBaseAppComponent(...) was never called, so a component cannot exist without
      // its base.
      Preconditions.checkBuilderRequirement(unityBaseAppComponent, UnityBaseAppComponent.class);
      return new DaggerUnityAdComponent(unityBaseAppComponent);
    }
  }

  // Each adapter below stores the base component and forwards get() to one of its methods, turning
  // a null result into a NullPointerException. The base method is called on every get(), so any
  // caching is up to the base component.
  public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDataConfig implements Provider<UnityDataConfig> {
    private final UnityBaseAppComponent unityBaseAppComponent;

    public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDataConfig(UnityBaseAppComponent unityBaseAppComponent) {
      this.unityBaseAppComponent = unityBaseAppComponent;
    }

    @Override
    public UnityDataConfig get() {
      return Objects.requireNonNull(unityBaseAppComponent.provideUnityDataConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Passed twice to the AdConfigViewModel factory; each get() call reaches the base component
  // again.
  public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideAdsManager implements Provider<UnityAdsManager> {
    private final UnityBaseAppComponent unityBaseAppComponent;

    public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideAdsManager(UnityBaseAppComponent unityBaseAppComponent) {
      this.unityBaseAppComponent = unityBaseAppComponent;
    }

    @Override
    public UnityAdsManager get() {
      return Objects.requireNonNull(unityBaseAppComponent.provideAdsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used by the AdSizesViewModel and AdConfigViewModel factories. The injection helpers fetch the
  // same config directly from the base component instead.
  public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTargetConfigProvider implements Provider<UnityTargetConfig> {
    private final UnityBaseAppComponent unityBaseAppComponent;

    public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTargetConfigProvider(UnityBaseAppComponent unityBaseAppComponent) {
      this.unityBaseAppComponent = unityBaseAppComponent;
    }

    @Override
    public UnityTargetConfig get() {
      return Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds only the AdSizesViewModel factory. injectUnityNativeAdView fetches the same value
  // straight from the base component.
  public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityFBConfigValuesProvider implements Provider<UnityFBConfigValuesProvider> {
    private final UnityBaseAppComponent unityBaseAppComponent;

    public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityFBConfigValuesProvider(UnityBaseAppComponent unityBaseAppComponent) {
      this.unityBaseAppComponent = unityBaseAppComponent;
    }

    @Override
    public UnityFBConfigValuesProvider get() {
      return Objects.requireNonNull(unityBaseAppComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used only by the AdsSizeUseCase factory.
  public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_getAppDispatchers implements Provider<AppDispatchers> {
    private final UnityBaseAppComponent unityBaseAppComponent;

    public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_getAppDispatchers(UnityBaseAppComponent unityBaseAppComponent) {
      this.unityBaseAppComponent = unityBaseAppComponent;
    }

    @Override
    public AppDispatchers get() {
      return Objects.requireNonNull(unityBaseAppComponent.getAppDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used only by the AdsSizeUseCase factory, together with the context and dispatchers.
  public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideAdSizeRepository implements Provider<AdSizeRepository> {
    private final UnityBaseAppComponent unityBaseAppComponent;

    public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideAdSizeRepository(UnityBaseAppComponent unityBaseAppComponent) {
      this.unityBaseAppComponent = unityBaseAppComponent;
    }

    @Override
    public AdSizeRepository get() {
      return Objects.requireNonNull(unityBaseAppComponent.provideAdSizeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the Context for AdsSizeUseCase. The view models and preference utils take the
  // Application adapter instead.
  public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideContext implements Provider<Context> {
    private final UnityBaseAppComponent unityBaseAppComponent;

    public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideContext(UnityBaseAppComponent unityBaseAppComponent) {
      this.unityBaseAppComponent = unityBaseAppComponent;
    }

    @Override
    public Context get() {
      return Objects.requireNonNull(unityBaseAppComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the Application used both by AdSizesViewModel and by UnityPreferenceUtils.
  public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBaseApplication implements Provider<Application> {
    private final UnityBaseAppComponent unityBaseAppComponent;

    public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBaseApplication(UnityBaseAppComponent unityBaseAppComponent) {
      this.unityBaseAppComponent = unityBaseAppComponent;
    }

    @Override
    public Application get() {
      return Objects.requireNonNull(unityBaseAppComponent.provideUnityBaseApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
