/*
 * Blurs a snapshot of one view into an ImageView through Blurry. The isBlurring flag lets only one
 * blur start per instance, and the async listener receives this instance.
 */
package app.feed.tracking

import android.view.View
import android.widget.ImageView
import ch.valneza.disco.R
import ch.valneza.unity.ui.base.misc.extensions.getColorCompat
import ch.valneza.unity.ui.misc.blur.blurry.internal.Blurry

class ImageBlurrer {

    var isBlurring = false

    fun doBlur(targetImageView: ImageView,
               captureView: View,
               onReady: (() -> Unit)? = null) {

        // A call made while isBlurring is set is dropped, not queued.
        if (isBlurring) {
            return
        }
        val context = targetImageView.context
        isBlurring = true

        try {
            Blurry.with(targetImageView.context)
                    .radius(30)
                    .sampling(3)
                    .color(context.getColorCompat(R.color.blurColor))
                    .async(BlurImageListener(targetImageView, onReady, this))
                    .animate()
                    .capture(captureView)
                    .into(targetImageView)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            // If Blurry throws, the target shows the plain blur colour instead.
            targetImageView.setImageResource(R.color.blurColor)
        }
    }
}
