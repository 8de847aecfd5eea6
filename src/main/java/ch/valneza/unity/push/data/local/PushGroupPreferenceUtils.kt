package ch.valneza.unity.push.data.local

import android.content.Context
import ch.valneza.unity.push.data.utils.ObjectConverter
import ch.valneza.unity.push.di.scopes.LibraryScope
import com.google.gson.reflect.TypeToken

/**
 * The push groups the current token is subscribed to, as last reported by the push server.
 */
@LibraryScope
class PushGroupPreferenceUtils(
    context: Context,
    private val objectConverter: ObjectConverter
) {

    private val preference by lazy {
        context.getSharedPreferences("PushGroupPreferences", Context.MODE_PRIVATE)
    }

    var pushGroups: List<String>?
        get() = objectConverter.fromString(
            preference.getString(KEY_PUSH_GROUPS, "") ?: "",
            object : TypeToken<List<String>>() {}.type
        )
        set(value) = preference.edit()
            .putString(KEY_PUSH_GROUPS, value?.let { objectConverter.toJson(it) } ?: "")
            .apply()

    companion object {
        private const val KEY_PUSH_GROUPS = "KEY_PUSH_GROUPS"
    }
}
