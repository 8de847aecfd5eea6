/*
 * A Runnable that lets the activity's deepLinksHandler try the uri, records the result in the
 * shared BooleanRef, and then passes that result to MainActivity.handleDeepLink. Whoever holds the
 * same ref can read the result once run has finished.
 */
package app.deeplink3

import android.content.Intent
import android.net.Uri
import ch.valneza.disco.ui.screens.MainActivity
import kotlin.jvm.internal.Ref

class HandleDeepLinkTask(
    private val handledFlag: Ref.BooleanRef,
    private val activity: MainActivity,
    private val uri: Uri,
    private val intent: Intent,
    private val fromBackground: Boolean
) : Runnable {
    override fun run() {
        handledFlag.element = activity.deepLinksHandler.handleDeepLink(uri, null)
        activity.handleDeepLink(intent, fromBackground, handledFlag.element, uri)
    }
}
