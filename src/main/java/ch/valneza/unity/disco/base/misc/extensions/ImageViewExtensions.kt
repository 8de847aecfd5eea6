/*
 * Loads an SVG URL into an ImageView with Glide, decoding to a PictureDrawable behind a
 * transparent placeholder, with SvgSoftwareLayerSetter as listener.
 */
package ch.valneza.unity.disco.base.misc.extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView

import ch.valneza.unity.disco.base.misc.glide.svg.SvgSoftwareLayerSetter
import ch.valneza.unity.ui.misc.extensions.getActivity
import ch.valneza.unity.ui.misc.extensions.isValidContextForDisplayingUI

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

fun ImageView.loadSvg(url: String?) {
    // The hosting activity is checked when one is found, otherwise the view's own context.
    val context = context.getActivity() ?: context
    if (!context.isValidContextForDisplayingUI()) return

    // A missing or empty URL clears the view so it drops any earlier request or image.
    if (url == null || url.isEmpty()) {
        Glide.with(this).clear(this)
        return
    }

    val requestBuilder: RequestBuilder<PictureDrawable> = Glide.with(this)
        .`as`(PictureDrawable::class.java)
        .placeholder(ColorDrawable(Color.TRANSPARENT))
        .listener(SvgSoftwareLayerSetter())


    requestBuilder.load(url).into(this)
}
