/*
 * Gives a client ID that stays the same once created, because it is stored in the story
 * preferences after first use.
 */
package ch.valneza.unitystory.misc.util

import ch.valneza.unity.di.AppScope

import com.aventrix.jnanoid.jnanoid.NanoIdUtils

@AppScope
class NanoIDUtils(private val unityStoryPreferenceUtils: UnityStoryPreferenceUtils) {

    private fun generateNewNanoID() = NanoIdUtils.randomNanoId().apply {
        unityStoryPreferenceUtils.clientToken = this
    }

    /**
     * Returns the stored token, or creates and stores a new random nano ID when none exists yet.
     */
    fun getNanoID() = unityStoryPreferenceUtils.clientToken ?: generateNewNanoID()

}
