/*
 * Runnable that asks the held splash activity to start the main activity, passing null as the
 * argument.
 */
package app.ui.splash;

import ch.valneza.disco.ui.screens.splash.SplashActivity;

public final class SplashLaunchTask implements Runnable {
    public final SplashActivity splashActivity;

    public SplashLaunchTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        splashActivity.startMainActivity(null);
    }
}
