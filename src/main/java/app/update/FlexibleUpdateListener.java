/*
 * Play Core success listener that, given app update info, starts an immediate update flow when an
 * update is available and the immediate type is allowed. Despite the class name, both the check
 * and the started flow use AppUpdateType.IMMEDIATE.
 */
package app.update;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnSuccessListener;

import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;

public final class FlexibleUpdateListener implements OnSuccessListener {

    public final InAppUpdatesManager inAppUpdatesManager;

    public FlexibleUpdateListener(InAppUpdatesManager inAppUpdatesManager) {
        this.inAppUpdatesManager = inAppUpdatesManager;
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            // A result that is not an AppUpdateInfo throws ClassCastException, which the catch
            // below does not handle.
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;

            final boolean isUpdateAvailable =
                    appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
            final boolean isFlexibleUpdateAllowed =
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));

            // Both conditions must hold; otherwise no flow is started.
            if (isUpdateAvailable && isFlexibleUpdateAllowed) {
                // The result of the flow comes back to the manager's activity under request code
                // 1002.
                inAppUpdatesManager.getAppUpdateManager().startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.IMMEDIATE, inAppUpdatesManager.activity, 1002);
            } else {
                appUpdateInfo.updateAvailability();
            }
        } catch (IntentSender.SendIntentException e) {
            // sneakyThrow never returns normally; the throw keyword is there only so the compiler
            // sees that this branch ends.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime; it only lets the compiler treat
        // the checked exception as unchecked.
        throw (T) thrown;
    }
}
