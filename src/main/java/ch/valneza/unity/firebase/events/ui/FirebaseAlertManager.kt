package ch.valneza.unity.firebase.events.ui

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AlertDialog
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.firebase.events.R
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.misc.extensions.appNavigator
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import timber.log.Timber

/**
 * Display manager for alert dialogs. USE FirebaseAlertManagerListener to return information
 * via proper callback methods
 */
@ActivityScope
class FirebaseAlertManager(
    private val activity: Activity,
    private val statisticsManager: UnityTrackingManager,
    private val unityTargetConfig: UnityTargetConfig
) {
    private var alertDialog: AlertDialog? = null

    private var listener: FirebaseAlertManagerListener? = null

    /**
     * Handles logic if event is nature board gps popup.
     * @param keyMessageObject Message object with key and remote config object params.
     */
    private fun handleBoardLocationType(keyMessageObject: FirebaseKeyMessageObject?) {
        listener?.onDisplayGPSDialog(keyMessageObject?.key)
    }

    /**
     * Shows alert dialog
     * @param firebaseKeyMessageObject Type FirebaseKeyMessageObject object with
     * firebase key and remote config object params
     */
    private fun showAlertDialog(firebaseKeyMessageObject: FirebaseKeyMessageObject) {
        val firebaseConfigMessage = firebaseKeyMessageObject.firebaseConfigMessage
        val title = firebaseConfigMessage.title
        val text = firebaseConfigMessage.text

        // A dialog with neither title nor text is not shown and is not tracked as shown.
        if (title.isNullOrEmpty() && text.isNullOrEmpty())
            return

        val dialogBuilder = AlertDialog.Builder(activity).apply {
            // The shown event is logged while the builder is set up, before create() and show()
            // run.
            statisticsManager.onCustomMessageShown(name = firebaseKeyMessageObject.key)
            setTitle(title ?: "")
            setMessage(text ?: "")
            // The dialog cannot be dismissed by back press or an outside touch, so it closes only
            // through one of its buttons.
            setCancelable(false)
            setPositiveButton(firebaseConfigMessage.buttonLabel ?: "") { _, _ ->
                firebaseConfigMessage.buttonCustomUrl?.let {
                    // An empty URL closes the dialog without navigating and without logging an
                    // interaction, the same as a null URL.
                    if (it.isEmpty()) return@let

                    activity.appNavigator()
                        .openInternalBrowser(it)

                    statisticsManager.onCustomMessageInteraction(
                        name = firebaseKeyMessageObject.key,
                        isCancelled = false
                    )
                }
            }
        }

        // Add a 'cancel' button in case negativeButton
        // does not exist or is equal to "1", unless the message is blocking
        firebaseConfigMessage.negativeButton.let {
            // A null, empty or "1" negativeButton value adds the cancel button; any other value
            // leaves the dialog with the positive button only.
            if (it.isNullOrEmpty() || it == "1") {

                // A message counts as blocking only when blocking parses to exactly 1; a null,
                // non-numeric or other value still gets the cancel button.
                if (firebaseConfigMessage.blocking?.toIntOrNull() != 1) {
                    dialogBuilder.setNegativeButton(activity.getString(R.string.Cancel)) { _, _ ->
                        statisticsManager.onCustomMessageInteraction(
                            name = firebaseKeyMessageObject.key,
                            isCancelled = true
                        )
                    }
                }
            }
        }

        // Only the latest dialog is kept, so isShowing reflects the most recently created dialog.
        alertDialog = dialogBuilder.create()
        alertDialog?.show()
    }

    /**
     * Returns whether the alert dialog is currently showing
     */
    fun isShowing() = alertDialog?.isShowing ?: false

    fun setFirebaseAlertManagerListener(listener: FirebaseAlertManagerListener?) {
        this.listener = listener
    }

    /**
     * Display event depending on it's keyMessage type
     */
    fun showDialog(keyMessageObject: FirebaseKeyMessageObject?) {
        val keyMessageConfig = keyMessageObject?.firebaseConfigMessage ?: return

        // Check if current API allows dialog to be shown
        keyMessageConfig.minAndroidAPI?.let {
            // Messages with a minimum API above the running device's SDK level are dropped before
            // the listener hears of them, so onDisplayMessage fires only for messages this device
            // can handle.
            if (it > Build.VERSION.SDK_INT) return
        }

        // The listener is told about every message that passes the API check, whatever its type,
        // including ones that later open no dialog because title and text are both empty.
        listener?.onDisplayMessage(keyMessageObject)

        with(keyMessageConfig.type) {
            // check if event is push prompt
            when {
                "board_notifications" == this -> {
                    listener?.apply {
                        onDisplayPushPrompt()
                    }
                }
                // check if event is nature board
                "board_location" == this -> {
                    handleBoardLocationType(keyMessageObject)
                }
                "firebase_in_app_event" == this -> {
                    val trigger = keyMessageConfig.firebaseInAppTrigger

                    Timber.d("FIAM trigger in-app event: %s", trigger)
                    // The in-app messaging event is triggered directly, without going through the
                    // listener.
                    FirebaseInAppMessaging.getInstance().triggerEvent(trigger)
                }
                "board_review" == this -> {
                    listener?.apply {
                        onDisplayAppReviewDialog()
                    }
                }
                else -> {
                    // Any type not matched above counts as a plain alert unless appUpdate parses
                    // to exactly 1, which hands the flow to the listener instead.
                    val appUpdatesFlow = keyMessageConfig.appUpdate?.toIntOrNull()

                    // If in app update required, start native dialog
                    if (appUpdatesFlow == 1) {
                        val key = keyMessageObject.key
                        val blocking = keyMessageConfig.blocking?.toIntOrNull() == 1
                        listener?.onDisplayInAppUpdatesFlow(
                            key = key,
                            isBlocking = blocking
                        )
                    } else {
                        showAlertDialog(keyMessageObject)
                    }
                }
            }
        }
    }


    /**
     * Define event you want to handle from [FirebaseAlertManager]
     */
    interface FirebaseAlertManagerListener {
        fun onDisplayPushPrompt() {}
        fun onDisplayGPSDialog(eventKey: String?) {}
        /**
         * This is the only callback without a default body, so every listener must implement it.
         */
        fun onDisplayMessage(keyMessageObject: FirebaseKeyMessageObject)
        fun onDisplayInAppUpdatesFlow(key: String, isBlocking: Boolean) {}
        fun onDisplayAppReviewDialog() {}
    }
}
