/*
 * Builds a new onboarding fragment, injects its dependencies through the navigator's activity and
 * hands the fragment to the navigator as an OnBoardingFragmentScreen.
 */
package app.session.onboarding;

import app.di.InjectKt;

import app.navigation2.OnBoardingFragmentScreen;
import app.navigation3.TopNavigatorController;

import ch.valneza.disco.ui.screens.base.BaseActivity;
import ch.valneza.unity.inapp.ui.onboarding.AboOnBoardingFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ShowOnBoardingRunnable implements Runnable {

    @Override
    public final void run() {
        OnBoardingController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        TopNavigatorController topNavigatorController = controller.topNavigatorController;
        Objects.requireNonNull(topNavigatorController);
        AboOnBoardingFragment fragment = new AboOnBoardingFragment();
        // The cast throws ClassCastException if the navigator's activity is not a BaseActivity.
        // Injection runs before navigateTo, so the fragment is already injected when the navigator
        // receives it.
        InjectKt.inject((BaseActivity)topNavigatorController.getActivity(), fragment);
        topNavigatorController.navigateTo(new OnBoardingFragmentScreen(fragment), false);
    }

    public ShowOnBoardingRunnable(OnBoardingController controller) {
        this.controller = controller;
    }

    public final OnBoardingController controller;
}
