/*
 * Fetches the Firebase Cloud Messaging registration token and passes it to a callback. The request
 * starts in a new coroutine on the IO dispatcher, but the token arrives asynchronously through the
 * Task listener. If the task fails or returns a null token, the callback is never invoked, so
 * callers cannot rely on it running.
 */
package ch.valneza.unity.push.data.remote.web.token

import android.content.Context
import ch.valneza.unity.push.data.dispatcher.PushDispatchers
import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.di.scopes.LibraryScope
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TokenProvider(
    @LibraryScope val context: Context,
    private val preferences: PushPreferenceUtils,
    private val pushDispatcher: PushDispatchers
) {

    /**
     * Requests the firebase token and passes it to [callback] when it is available.
     */
    fun getToken(callback: (String) -> Unit) {
        val hmsSenderID = preferences.getHmsSenderId()

        CoroutineScope(pushDispatcher.io).launch {
            // Task success listeners added without an executor run on the main thread, so the
            // callback runs there, not on the IO dispatcher.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String? ->
                if (token != null) {
                    callback.invoke(token)
                }
            }
        }
    }
}
