/*
 * Play Core success listener that resumes the full-screen update flow when the update info shows
 * that an update the app itself started is still in progress.
 */
package app.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnSuccessListener;

import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;

public final class ImmediateUpdateListener implements OnSuccessListener {

    public final InAppUpdatesManager inAppUpdatesManager;

    public ImmediateUpdateListener(InAppUpdatesManager inAppUpdatesManager) {
        this.inAppUpdatesManager = inAppUpdatesManager;
    }

    @Override
    public final void onSuccess(Object appUpdateInfo) {
        AppUpdateInfo appUpdateInfo1 = (AppUpdateInfo) appUpdateInfo;

        // Any other availability state, including a plain available update, is ignored here.
        if (appUpdateInfo1.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            inAppUpdatesManager.startFullscreenUpdateFlow(appUpdateInfo1);
        }
    }
}
