/*
 * Represents a network load as a status plus an optional message; callers can obtain instances
 * only through the companion's constants and error().
 */
package ch.valneza.unity.sdk.model.data

data class NetworkState private constructor(val status: Status, val msg: String? = null) {

    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.LOADING)
        val AUTOLOADING = NetworkState(Status.AUTOLOADING)
        fun error(msg: String?) = NetworkState(Status.ERROR, msg)
    }
}
