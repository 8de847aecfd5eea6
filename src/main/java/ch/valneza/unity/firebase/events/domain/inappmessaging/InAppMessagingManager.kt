/*
 * Forwards Firebase In-App Messaging events to UnityTrackingManager. registerListeners installs a
 * display listener that tracks when a message is triggered and when it is dismissed. It also adds
 * a click listener that tracks the clicked action's URL. onFiamClick is empty, so clicks are
 * tracked only through the click listener.
 */
package ch.valneza.unity.firebase.events.domain.inappmessaging

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.display.FiamListener
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

class InAppMessagingManager(
    val tracking: UnityTrackingManager
) {

    fun registerListeners() {
        val fiamListener: FiamListener = object : FiamListener {
            override fun onFiamTrigger() {
                tracking.trackFirebaseInAppHit()
            }

            override fun onFiamClick() {}
            override fun onFiamDismiss() {
                tracking.trackFirebaseInAppDismiss()
            }
        }
        FirebaseInAppMessagingDisplay.getInstance().setFiamListener(fiamListener)
        // addClickListener adds a listener instead of replacing one, so each further call to
        // registerListeners makes every click tracked one more time.
        FirebaseInAppMessaging.getInstance().addClickListener { _: InAppMessage, action: Action ->
            tracking.trackFirebaseInAppInteraction(action.actionUrl)
        }

    }
}
