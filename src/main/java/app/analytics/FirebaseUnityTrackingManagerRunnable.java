package app.analytics;

import kotlin.jvm.internal.Intrinsics;

// Deferred callback into the owning FirebaseUnityTrackingManager.
public final class FirebaseUnityTrackingManagerRunnable implements Runnable {
    public final FirebaseUnityTrackingManager trackingManager;

    @Override // java.lang.Runnable
    public final void run() {
        FirebaseUnityTrackingManager manager = this.trackingManager;
        // Throws if the manager reference is null, rather than failing later inside
        // trackAppOpen.
        Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.trackAppOpen();
    }

    public FirebaseUnityTrackingManagerRunnable(FirebaseUnityTrackingManager trackingManager) {
        this.trackingManager = trackingManager;
    }
}
