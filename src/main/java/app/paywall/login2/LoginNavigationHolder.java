package app.paywall.login2;

import c.m.a.l_2;

import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.paywall.ui.LoginFragmentListener;

import app.navigation3.TopNavigatorController;

import kotlin.jvm.internal.Intrinsics;

@ActivityScope
public final class LoginNavigationHolder {
    /**
     * Final and set once, and the only argument the holder keeps.
     */
    public final LoginFragmentListener loginFragmentListener;

    public LoginNavigationHolder(final l_2 activity,
                                 final TopNavigatorController topNavigatorController,
                                 final LoginFragmentListener loginFragmentListener) {
        Intrinsics.e(activity, "activity");
        Intrinsics.e(topNavigatorController, "topNavigatorController");
        Intrinsics.e(loginFragmentListener, "loginFragmentListener");
        this.loginFragmentListener = loginFragmentListener;
    }
}
