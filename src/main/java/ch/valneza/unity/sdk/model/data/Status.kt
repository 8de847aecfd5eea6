/*
 * Load states wrapped by NetworkState; SUCCESS backs its LOADED constant.
 */
package ch.valneza.unity.sdk.model.data

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    AUTOLOADING
}
