/*
 * Provider that assembles a LoginNavigationHolder from the current activity, top navigator
 * controller and login fragment listener. Each get call asks all three providers and passes the
 * values straight to the holder constructor, which rejects a null from any of them. The
 * constructor takes the activity provider first, while the fields are declared in a different
 * order.
 */
package app.paywall.login2;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.unity.paywall.ui.LoginFragmentListener;

import app.navigation3.TopNavigatorController;

import javax.inject.Provider;

public final class LoginNavigationFactory implements Provider {
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;
    public final Provider<LoginFragmentListener> loginFragmentListenerProvider;
    public final Provider<FragmentActivity> activityProvider;

    public LoginNavigationFactory(Provider<FragmentActivity> activityProvider,
                                  Provider<TopNavigatorController> topNavigatorControllerProvider,
                                  Provider<LoginFragmentListener> loginFragmentListenerProvider) {
        this.activityProvider = activityProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.loginFragmentListenerProvider = loginFragmentListenerProvider;
    }

    @Override
    public Object get() {
        // This get creates a new holder on every call and caches nothing itself.
        FragmentActivity activity = this.activityProvider.get();
        TopNavigatorController topNavigatorController = this.topNavigatorControllerProvider.get();
        LoginFragmentListener loginFragmentListener = this.loginFragmentListenerProvider.get();
        return new LoginNavigationHolder(activity, topNavigatorController, loginFragmentListener);
    }
}
