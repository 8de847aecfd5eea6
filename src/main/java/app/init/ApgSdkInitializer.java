/*
 * When init runs, sets up the SDK through APGSDKManager, passing the auth token read from the
 * app's string resources together with the application.
 */
package app.init;

import android.app.Application;

import ch.dordario.apgconnect.APGSDKManager;
import ch.valneza.disco.R;

import kotlin.jvm.internal.Intrinsics;

public final class ApgSdkInitializer implements AppInitializer {
    @Override
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        APGSDKManager.setup(application.getString(R.string.apg_auth_token), application);
    }
}
