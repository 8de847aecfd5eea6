/*
 * Receives the manager's answer and, when onboarding must be shown, schedules
 * ShowOnBoardingRunnable one second later.
 */
package app.session.onboarding;

import android.os.Handler;

import ch.valneza.unity.inapp.domain.AboOnBoardingManager;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingListener implements AboOnBoardingManager.AboOnBoardingListener {

    @Override
    public final void showAboOnBoardingScreen() {
        OnBoardingController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        // A no-argument Handler binds to the calling thread's Looper, so this callback must arrive
        // on a thread that has one or the constructor throws. The runnable then runs on that same
        // thread after 1000 ms.
        new Handler().postDelayed(new ShowOnBoardingRunnable(controller), 1000L);
    }

    public OnBoardingListener(OnBoardingController controller) {
        this.controller = controller;
    }

    public final OnBoardingController controller;
}
