/*
 * Decides whether to show an upgrade dialog by comparing the running app version with a minimum
 * version read from remote config. checkVersion parses the dialog config into a
 * FirebaseConfigMessage and requires its predicate to evaluate true through ExpressionUtils. It
 * then compares the dot-separated version parts from left to right and passes a
 * FirebaseKeyMessageObject to FirebaseAlertManager at the first part that is lower than the
 * minimum.
 */
package ch.valneza.unity.firebase.events.domain

import ch.valneza.unity.firebase.events.misc.ExpressionUtils
import ch.valneza.unity.firebase.events.model.FirebaseConfigMessage
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

import timber.log.Timber

class LocalVersionCheckFirebaseEvent(
    private val unityFBConfigValuesProvider: UnityFBConfigValuesProvider,
    private val objectToStringConverter: ObjectToStringConverter,
    private val expressionUtils: ExpressionUtils,
    private val firebaseAlertManager: FirebaseAlertManager
) {

    fun checkVersion(appVersion: String) {
        var upgradeDialogMessage = unityFBConfigValuesProvider.upgradeDialogConfig?.let{objectToStringConverter.fromString(it, FirebaseConfigMessage::class.java)}
        // The ?: return exits only when the config is missing or parses to null; apply returns the
        // message itself, so a present message always continues. text is filled from message only
        // when text is null or empty.
        upgradeDialogMessage?.apply {
            if (text.isNullOrEmpty() && message.isNotEmpty()) {
                text = message
            }
        } ?: return
        // Without a minimum version nothing is compared, even if the predicate would hold.
        val minAppVersion = unityFBConfigValuesProvider.minValidAppVersion ?: return

        if (expressionUtils.evaluateExpression(expressionUtils.buildExpression(upgradeDialogMessage.predicate))) {
            val appVersionArray = appVersion.split(".")
            val minVersionArray = minAppVersion.split(".")

            //versions with a different number of parts are not compared
            if(appVersionArray.size != minVersionArray.size) return

            // Example: app 2.3.1 against minimum 2.4.0 has equal first parts, then 3 < 4 in the
            // second part, so the dialog is shown. A non-numeric part on either side gives null
            // and is skipped. Equal versions finish the loop without a dialog.
            appVersionArray.forEachIndexed { i, value ->
                val one = value.toIntOrNull()
                val two = minVersionArray[i].toIntOrNull()
                // a higher part means the app version is already newer than the minimum
                if (one != null && two != null && one > two) return
                if (one != null && two != null && one < two) {
                    // The config is wrapped in the same object type that the alert manager's
                    // showDialog receives.
                    FirebaseKeyMessageObject().apply {
                        key = ""
                        firebaseConfigMessage = upgradeDialogMessage
                    }.run { firebaseAlertManager.showDialog(this)}
                    Timber.d("checkVersion: display message")
                    return
                }
            }
        }

    }
}
