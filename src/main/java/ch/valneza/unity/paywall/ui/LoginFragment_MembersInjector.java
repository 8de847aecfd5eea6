/*
 * Implements Dagger's MembersInjector for LoginFragment: it holds one Provider per dependency and,
 * in injectMembers, takes a value from each and writes it into the fragment's matching public
 * field. Nine fields are filled; webView, progressDialog and isLoginFromDetailFeed are left to the
 * fragment itself. Each static inject method does a single assignment and can be used on its own,
 * for example to set one field in a test. create is a static factory that passes its arguments to
 * the constructor in the same order.
 */
package ch.valneza.unity.paywall.ui;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.domain.PaywallApproachController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Supplies the Firebase config value; whether get() returns a shared or a new object is decided
   * by the binding's scope, not here.
   */
  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<PaywallApproachController> paywallApproachControllerProvider;

  private final Provider<CookiesUtils> cookiesUtilsProvider;

  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<TargetConfig> targetConfigProvider;

  private final Provider<PaywallConfig> paywallConfigProvider;

  /**
   * Supplies the fragment's listener; since onDetach nulls that field, only a fresh injectMembers
   * call sets it again.
   */
  private final Provider<LoginFragmentListener> listenerProvider;

  private final Provider<PaywallCredentialsProvider> paywallCredentialsProvider;

  private final Provider<DiscoTrackingManager> discoTrackingManagerProvider;

  /**
   * Only stores the providers; no get() call happens until injectMembers runs.
   */
  public LoginFragment_MembersInjector(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<PaywallApproachController> paywallApproachControllerProvider,
      Provider<CookiesUtils> cookiesUtilsProvider, Provider<PaywallUtils> paywallUtilsProvider,
      Provider<TargetConfig> targetConfigProvider, Provider<PaywallConfig> paywallConfigProvider,
      Provider<LoginFragmentListener> listenerProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProvider,
      Provider<DiscoTrackingManager> discoTrackingManagerProvider) {
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.paywallApproachControllerProvider = paywallApproachControllerProvider;
    this.cookiesUtilsProvider = cookiesUtilsProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.targetConfigProvider = targetConfigProvider;
    this.paywallConfigProvider = paywallConfigProvider;
    this.listenerProvider = listenerProvider;
    this.paywallCredentialsProvider = paywallCredentialsProvider;
    this.discoTrackingManagerProvider = discoTrackingManagerProvider;
  }

  /**
   * Argument order matches the constructor; each parameter has a distinct type, so a swapped pair
   * fails to compile.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<PaywallApproachController> paywallApproachControllerProvider,
      Provider<CookiesUtils> cookiesUtilsProvider, Provider<PaywallUtils> paywallUtilsProvider,
      Provider<TargetConfig> targetConfigProvider, Provider<PaywallConfig> paywallConfigProvider,
      Provider<LoginFragmentListener> listenerProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProvider,
      Provider<DiscoTrackingManager> discoTrackingManagerProvider) {
    return new LoginFragment_MembersInjector(firebaseConfigValuesProvider, paywallApproachControllerProvider, cookiesUtilsProvider, paywallUtilsProvider, targetConfigProvider, paywallConfigProvider, listenerProvider, paywallCredentialsProvider, discoTrackingManagerProvider);
  }

  /**
   * Plain field writes like this pass null through unchanged, with no check.
   */
  public static void injectCookiesUtils(LoginFragment instance, CookiesUtils cookiesUtils) {
    instance.cookiesUtils = cookiesUtils;
  }

  public static void injectDiscoTrackingManager(LoginFragment instance,
      DiscoTrackingManager discoTrackingManager) {
    instance.discoTrackingManager = discoTrackingManager;
  }

  public static void injectFirebaseConfigValuesProvider(LoginFragment instance,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider) {
    instance.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
  }

  /**
   * The listener comes from the dependency graph rather than from the hosting screen.
   */
  public static void injectListener(LoginFragment instance, LoginFragmentListener listener) {
    instance.listener = listener;
  }

  public static void injectPaywallApproachController(LoginFragment instance,
      PaywallApproachController paywallApproachController) {
    instance.paywallApproachController = paywallApproachController;
  }

  public static void injectPaywallConfig(LoginFragment instance, PaywallConfig paywallConfig) {
    instance.paywallConfig = paywallConfig;
  }

  public static void injectPaywallCredentialsProvider(LoginFragment instance,
      PaywallCredentialsProvider paywallCredentialsProvider) {
    instance.paywallCredentialsProvider = paywallCredentialsProvider;
  }

  public static void injectPaywallUtils(LoginFragment instance, PaywallUtils paywallUtils) {
    instance.paywallUtils = paywallUtils;
  }

  public static void injectTargetConfig(LoginFragment instance, TargetConfig targetConfig) {
    instance.targetConfig = targetConfig;
  }

  /**
   * Calls get() on each provider in turn; if one throws, fields earlier in this sequence stay
   * assigned and later ones stay untouched.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    // Firebase config, approach controller and cookie helper come first; the fragment reads all
    // three in initWebView.
    injectFirebaseConfigValuesProvider(instance, firebaseConfigValuesProvider.get());
    injectPaywallApproachController(instance, paywallApproachControllerProvider.get());
    injectCookiesUtils(instance, cookiesUtilsProvider.get());
    // paywallUtils is needed by getCustomHeaders, loadLoginContent and the overlay's email and
    // session values.
    injectPaywallUtils(instance, paywallUtilsProvider.get());
    injectTargetConfig(instance, targetConfigProvider.get());
    injectPaywallConfig(instance, paywallConfigProvider.get());
    // Injected on every injectMembers call, restoring a listener that onDetach cleared.
    injectListener(instance, listenerProvider.get());
    injectPaywallCredentialsProvider(instance, paywallCredentialsProvider.get());
    // Last one assigned; the tracking lambdas in initWebView read it when the page sends an event.
    injectDiscoTrackingManager(instance, discoTrackingManagerProvider.get());
  }
}
