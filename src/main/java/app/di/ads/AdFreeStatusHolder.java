/*
 * Links ad state to the user's status: the constructor stores its three dependencies, builds an
 * AdFreeStatusProvider that asks userStatusProvider on every call, hands it to adStatusController
 * inside a WeakReference, and publishes the controller through the static
 * UrlProcessing.adStatusController. The final adFreeStatusProvider field keeps that provider
 * strongly reachable, so the controller's weak reference stays valid while this holder is
 * reachable.
 */
package app.di.ads;

import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing;
import ch.valneza.unity.ui.base.domain.AdFreeStatusProvider;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/**
 * Connects the ad status controller with the user's ad free status.
 */
@ActivityScope
public final class AdFreeStatusHolder {


    public UserStatusProvider userStatusProvider;


    public UnityFBConfigValuesProvider fbConfigValuesProvider;

    public AdStatusController adStatusController;

    public final
    AdFreeStatusProvider adFreeStatusProvider;

    public AdFreeStatusHolder(final AdStatusController adStatusController,
                              final UserStatusProvider userStatusProvider,
                              final UnityFBConfigValuesProvider fbConfigValuesProvider) {
        // Each check throws before any field is set or anything is registered, so a null argument
        // leaves the controller and UrlProcessing untouched.
        Intrinsics.checkNotNullParameter(adStatusController, "adStatusController");
        Intrinsics.checkNotNullParameter(userStatusProvider, "userStatusProvider");
        Intrinsics.checkNotNullParameter(fbConfigValuesProvider, "fbConfigValuesProvider");

        this.adStatusController = adStatusController;
        this.userStatusProvider = userStatusProvider;
        this.fbConfigValuesProvider = fbConfigValuesProvider;

        // the ad free state follows the current user status
        this.adFreeStatusProvider = new AdFreeStatusProvider() {
            @Override
            public boolean isAdFree() {
                // Reads the field at call time, so reassigning the public userStatusProvider
                // changes the answer without registering again.
                return AdFreeStatusHolder.this.userStatusProvider.isAdFree();
            }
        };

        // the controller only keeps a weak reference to the provider
        this.adStatusController.setAdFreeStatusProvider(new WeakReference<>(adFreeStatusProvider));

        // This is a static, so each new holder overwrites the controller that an earlier holder
        // stored here.
        UrlProcessing.adStatusController = this.adStatusController;
    }


}
