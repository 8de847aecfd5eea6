/*
 * Describes one cockpit button as delivered in JSON, with Gson mapping the hyphenated keys to
 * Kotlin names. It decides from its visibility string and the login state whether the button is
 * hidden.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

/**
 * Represents a button configuration from Firebase
 */
data class CockpitButton(
    @SerializedName("icon-url")
    val iconUrl: String? = null,

    @SerializedName("icon-dark-url")
    val iconDarkUrl: String? = null,

    @SerializedName("sub-title")
    val subTitle: String? = null,

    val title: String? = null,
    val deeplink: String? = null,
    val visibility: String? = null,
    val text: String? = null,
    val requireLogin: String? = null,
    val type: String? = null
) {
    /**
     * These are the known visibility values; the gray variants count as valid, yet they never hide
     * the button in isHidden.
     */
    companion object {
        const val VISIBILITY_SHOWN = "shown"
        const val VISIBILITY_HIDE = "hide"
        const val VISIBILITY_HIDE_LOGGED_IN = "hide-logged-in"
        const val VISIBILITY_HIDE_LOGGED_OUT = "hide-logged-out"
        const val VISIBILITY_GRAY_LOGGED_IN = "gray-logged-in"
        const val VISIBILITY_GRAY_LOGGED_OUT = "gray-logged-out"
        const val VISIBILITY_GRAYED_OUT = "grayed-out"

        private const val TYPE_LOGIN = "login"
    }

    /**
     * Only the type string "login" counts, so a null type gives false.
     */
    fun isLoginType(): Boolean = type == TYPE_LOGIN

    /**
     * Check if visibility is one of the known values
     */
    private fun isValidVisibility(): Boolean {
        return visibility == VISIBILITY_SHOWN ||
                visibility == VISIBILITY_HIDE ||
                visibility == VISIBILITY_GRAYED_OUT ||
                visibility == VISIBILITY_HIDE_LOGGED_IN ||
                visibility == VISIBILITY_HIDE_LOGGED_OUT ||
                visibility == VISIBILITY_GRAY_LOGGED_IN ||
                visibility == VISIBILITY_GRAY_LOGGED_OUT
    }

    /**
     * Get visibility state for the given login state
     * @return true if button should be hidden
     */
    fun isHidden(isLoggedIn: Boolean): Boolean {
        // A null or unrecognised visibility, such as "foo", hides the button, so only the listed
        // values can ever show it.
        if (!isValidVisibility()) return true

        // For example, "hide-logged-in" hides only when logged in, while "gray-logged-in",
        // "grayed-out" and "shown" reach else and stay visible.
        return when {
            visibility == VISIBILITY_HIDE -> true
            visibility == VISIBILITY_HIDE_LOGGED_IN && isLoggedIn -> true
            visibility == VISIBILITY_HIDE_LOGGED_OUT && !isLoggedIn -> true
            else -> false
        }
    }

}
