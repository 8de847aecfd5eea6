package app.analytics;

import kotlin.jvm.internal.Intrinsics;

// Deferred callback into the owning FirebaseUnityTrackingManager.
public final class FirebaseUnityTrackingManagerRunnable implements Runnable {
    public final FirebaseUnityTrackingManager trackingManager;

    @Override // java.lang.Runnable
    public final void run() {
        FirebaseUnityTrackingManager manager = this.trackingManager;
        // Throws if the manager reference is null, rather than failing later inside
        // handleDeferredRun.
        Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.handleDeferredRun();
    }

    public FirebaseUnityTrackingManagerRunnable(FirebaseUnityTrackingManager trackingManager) {
        this.trackingManager = trackingManager;
    }
}
