/*
 * Wraps the Play Core update manager for one activity and starts update checks at two points. On
 * every app resume it asks for update info and hands a successful result to an immediate-update
 * listener. checkForUpdates asks again, passes success to a flexible-update listener and failures
 * to a logger. Both listeners receive this manager and run on the main thread. The app-state
 * listener is added in init and stays registered until onDestroy is called.
 */
package ch.valneza.disco.domain.inappupdate

import android.app.Activity
import app.update.FlexibleUpdateListener
import app.update.ImmediateUpdateListener
import app.update.UpdateFailureLogger
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.gms.tasks.TaskExecutors
import javax.inject.Inject

@ActivityScope
class InAppUpdatesManager @Inject constructor(
    @JvmField val activity: Activity,
    private val applicationStateManager: ApplicationStateManager,
    firebaseRemoteConfigPreferences: FirebaseRemoteConfigPreferences,
) {

    var updateFlowRequested = false
    var isFullscreenUpdate = false

    /**
     * Created on first use, which is the first resume callback or checkForUpdates call, not when
     * the manager itself is constructed.
     */
    private val inAppUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(
            activity
        )
    }

    private val appStateListener = object : ApplicationStateManager.AppStateListener {
        override fun onApplicationResume() {
            getAppUpdateManager().appUpdateInfo
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, ImmediateUpdateListener(this@InAppUpdatesManager))
        }

        override fun onApplicationPause() {

        }

    }

    /**
     * Registered for the manager's lifetime; onDestroy removes it.
     */
    init {
        with(applicationStateManager) {
            addAppStateListener(appStateListener)
        }
    }

    /**
     * Nothing in this class calls this on its own. The owner must call it, or the resume listener
     * keeps this manager and its activity registered.
     */
    fun onDestroy() {
        applicationStateManager.removeAppStateListener(appStateListener)
    }

    fun checkForUpdates() {
        getAppUpdateManager().appUpdateInfo.apply {
            addOnSuccessListener(
                TaskExecutors.MAIN_THREAD, FlexibleUpdateListener(this@InAppUpdatesManager)
            )
            addOnFailureListener(TaskExecutors.MAIN_THREAD, UpdateFailureLogger.INSTANCE)
        }
    }

    fun getAppUpdateManager(): AppUpdateManager {
        return inAppUpdateManager
    }

    /**
     * Starts the IMMEDIATE flow type with the given info and this manager's activity, so the
     * update screen is launched from that activity.
     */
    fun startFullscreenUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        // 1002 is the request code delivered back to the activity's result callback
        getAppUpdateManager().startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 1002)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
