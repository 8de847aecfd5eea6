/*
 * Observes a Status stream and, when it reports success, passes a new PushLibraryConfigSupplier
 * built from the PushInitializer to that initializer's pushApi.
 */
package app.init;

import androidx.lifecycle.Observer;

import ch.valneza.disco.misc.appintializers.PushInitializer;
import ch.valneza.disco.misc.appintializers.PushLibraryConfigSupplier;
import ch.valneza.unity.sdk.model.data.Status;

import kotlin.jvm.internal.Intrinsics;

public final class PushInitObserver implements Observer<Status> {
    public final PushInitializer pushInitializer;

    @Override
    public final void onChanged(Status status) {
        PushInitializer pushInitializer = this.pushInitializer;
        Intrinsics.checkNotNullParameter(pushInitializer, "this$0");
        // the push configuration is only updated after a successful status
        if (status == Status.SUCCESS) {
            pushInitializer.pushApi.updateConfiguration(new PushLibraryConfigSupplier(pushInitializer));
        }
    }

    public PushInitObserver(PushInitializer pushInitializer) {
        this.pushInitializer = pushInitializer;
    }
}
