/*
 * Saves the story client token in a private SharedPreferences file named "StoryPreference".
 */
package ch.valneza.unitystory.misc.util

import android.app.Application
import android.content.Context

import ch.valneza.unity.di.AppScope
import ch.valneza.unitysdk.misc.extensions.save

@AppScope
class UnityStoryPreferenceUtils(application: Application) {

    private val preference = application.getSharedPreferences("StoryPreference", Context.MODE_PRIVATE)


    companion object {

        private const val KEY_CLIENT_TOKEN = "KEY_CLIENT_TOKEN"

    }


    /**
     * Returns null until a value has been saved. Writing goes through the save extension under
     * KEY_CLIENT_TOKEN.
     */
    var clientToken: String?
        get() {
            return preference.getString(KEY_CLIENT_TOKEN, null)
        }
        set(value) {
            return preference.save(KEY_CLIENT_TOKEN, value)
        }

}
