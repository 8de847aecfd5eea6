/*
 * Passes the push token to PushTokenHandler.processTokenOnLaunch, either the one stored in
 * PushPreferenceUtils or one fetched from TokenProvider, guarded by the inProgress flag.
 * sendIfRequired sets the flag and hands over a callback that clears it, and sendFirstTime only
 * goes ahead when no token is stored yet. If that callback is never invoked, the flag stays set
 * and every later call returns early.
 */
package ch.valneza.unity.push.domain

import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.remote.web.token.TokenProvider
import ch.valneza.unity.push.di.scopes.LibraryScope
import timber.log.Timber

@LibraryScope
internal class SendTokenHandler(
    private val tokenHandler: PushTokenHandler,
    private val appPreferences: PushPreferenceUtils,
    private val tokenProvider: TokenProvider
) {


    /**
     * Volatile so that a flag cleared from a callback thread is seen by later callers.
     */
    @Volatile
    var inProgress = false

    /**
     * Sends the token if none has been stored yet.
     */
    @Synchronized
    fun sendFirstTime() {
        if (inProgress) return
        if (appPreferences.pushToken.isEmpty()) {

                sendIfRequired()
        }
    }

    fun sendIfRequired() {
        // Nothing is sent before the preferences report initialized, and the flag is left
        // untouched in that case.
        if (!appPreferences.initialized) return
        if (inProgress) return

        inProgress = true
        Timber.d("Try to send token on app created")
        val callback: () -> Unit = {
            inProgress = false
        }
        // Without a stored token, one is requested asynchronously and processed inside the
        // provider's callback.
        if (appPreferences.pushToken.isEmpty()) {
            tokenProvider.getToken { pToken ->
                tokenHandler.processTokenOnLaunch(pToken, callback)
            }
        } else {
            tokenHandler.processTokenOnLaunch(appPreferences.pushToken, callback)
        }
    }

}
