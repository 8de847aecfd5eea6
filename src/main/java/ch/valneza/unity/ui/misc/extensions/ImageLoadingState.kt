/*
 * Outcome of an image load: success, or error with optional cause.
 */
package ch.valneza.unity.ui.misc.extensions

sealed class ImageLoadingState {

    object Success: ImageLoadingState()

    class Error(val error: Throwable? = null): ImageLoadingState()
}
