/*
 * Blurs a captured view into an ImageView through Blurry, tinted with a color resource. Both
 * public methods forward to one private blur with async on. The isBlurring flag is shared state
 * that makes any call made while a blur is pending return without work; it is cleared by the async
 * callback, right after capture when not async, or on an exception.
 */
package ch.valneza.unity.ui.misc.blur

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import ch.valneza.unity.ui.base.misc.extensions.getColorCompat
import ch.valneza.unity.ui.misc.blur.blurry.internal.Blurry

class BlurUtils {

    /**
     * Set only by the private blur; while true, new requests are dropped, not queued.
     */
    private var isBlurring = false

    fun blur(
        targetImageView: ImageView,
        captureView: View,
        @ColorRes colorRes: Int,
        radius: Int = 20,
        sampling: Int = 2,
        callback: (() -> Unit)? = null
    ) {
        return blur(
            targetImageView = targetImageView,
            captureView = captureView,
            colorRes = colorRes,
            async = true,
            radius = radius,
            sampling = sampling,
            callback = callback
        )
    }

    /**
     * Uses a small radius of 3 and a coarse sampling of 24, with no callback.
     */
    fun blurForSubcategoriesList(
        targetImageView: ImageView,
        captureView: View,
        @ColorRes colorRes: Int
    ) {
        return blur(
            targetImageView = targetImageView,
            captureView = captureView,
            colorRes = colorRes,
            async = true,
            radius = 3,
            sampling = 24
        )
    }

    private fun blur(
        targetImageView: ImageView,
        captureView: View,
        @ColorRes colorRes: Int,
        async: Boolean = true,
        radius: Int,
        sampling: Int,
        callback: (() -> Unit)? = null
    ) {
        if (isBlurring) return
        isBlurring = true

        val context = targetImageView.context
        try {
            val blurry = Blurry.with(targetImageView.context)
                .radius(radius)
                .sampling(sampling)
                .color(context.getColorCompat(colorRes))
            if (async) {
                // In async mode the flag is released only here, after the callback runs, so a null
                // bitmap still unblocks later calls.
                blurry.async { bitmap ->
                    if (bitmap != null) {
                        targetImageView.setImageDrawable(bitmap)
                    }
                    callback?.invoke()
                    isBlurring = false
                }
            }
            blurry.capture(captureView).into(targetImageView)
            if (!async) isBlurring = false
        } catch (ex: Exception) {
            isBlurring = false
            ex.printStackTrace()
            targetImageView.setImageResource(colorRes)
        }
    }
}
