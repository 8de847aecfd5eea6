/*
 * Activity-scoped holder that checks the activity, navigator controller and login listener are
 * non-null, but stores only the listener.
 */
package app.paywall.login2;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.paywall.ui.LoginFragmentListener;

import app.navigation3.TopNavigatorController;

import kotlin.jvm.internal.Intrinsics;

@ActivityScope
public final class LoginNavigationHolder {
    public final LoginFragmentListener loginFragmentListener;

    public LoginNavigationHolder(final FragmentActivity activity,
                                 final TopNavigatorController topNavigatorController,
                                 final LoginFragmentListener loginFragmentListener) {
        // activity and topNavigatorController are only null-checked and never stored, so a null
        // still fails construction even though neither value is read later.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
        Intrinsics.checkNotNullParameter(loginFragmentListener, "loginFragmentListener");
        this.loginFragmentListener = loginFragmentListener;
    }
}
