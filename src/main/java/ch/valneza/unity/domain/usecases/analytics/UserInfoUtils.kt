package ch.valneza.unity.domain.usecases.analytics

import android.content.Context
import android.os.Build

import ch.valneza.unitysdk.data.local.UnityPreferenceUtils

import java.util.UUID

class UserInfoUtils(
        private val preferenceUtils: UnityPreferenceUtils,
        private val context: Context
) {
    private val userIdLazy by lazy { uniquePseudoId() }
    val userId get() = userIdLazy

    /**
     * An empty string stands in for a missing client id.
     */
    private val cidLazy by lazy { GoogleAnalyticsTracker.getClientId(context) ?: "" }
    val cid get() = cidLazy

    /**
     * Read once, so later login changes are not seen by this instance.
     */
    private val userLoggedInLazy by lazy {  preferenceUtils.userLoggedIn }
    val userLoggedIn get() = userLoggedInLazy


    /**
     * Get a random user ID from preferences if nothing else was found
     * @return: Stored or just created user ID
     */
    private fun getIdFromPreferences(): String {
        // A new random UUID is stored only when no id exists, so the id stays stable across
        // launches.
        var storedId = preferenceUtils.userId
        // If still ID is empty, we are setting a random value to that
        if (storedId.isNullOrEmpty()) {
            storedId = UUID.randomUUID().toString()
            preferenceUtils.userId = storedId
        }

        return storedId
    }

    /**
     * Typical user ID based on user's device.
     *
     * @return UUID string built from device info and serial, or the stored user ID
     */
    private fun uniquePseudoId(): String {
        // Each digit is a property length mod 10, so it stays in 0..9 and the prefix is always 9
        // characters.
        val devIdShort =
                StringBuilder("35")
                        .append(Build.BOARD.length % 10)
                        .append(Build.BRAND.length % 10)
                        .append(Build.CPU_ABI.length % 10)
                        .append(Build.DEVICE.length % 10)
                        .append(Build.MANUFACTURER.length % 10)
                        .append(Build.MODEL.length % 10)
                        .append(Build.PRODUCT.length % 10)
                        .toString()

        val serial: String
        try {
            // Read by reflection and any exception falls back to the stored id, so a missing or
            // restricted field cannot crash this.
            serial = Build::class.java.getField("SERIAL").get(null).toString()
            if (serial.isNotEmpty() && Build.UNKNOWN != serial) {
                // The same device data always gives the same UUID, built from the two string hash
                // codes.
                return UUID(devIdShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
            }
        } catch (exception: Exception) {
            return getIdFromPreferences()
        }

        return getIdFromPreferences()
    }
}
