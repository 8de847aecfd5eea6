/*
 * Applies a kick word label to a TextView: its text and visibility, a background colour with an
 * optional border, a text colour and an optional left icon loaded through Glide. Colours come from
 * string codes, with resource colours as defaults.
 */
package ch.valneza.unity.ui.misc.extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

import ch.valneza.unity.ui.R
import ch.valneza.unity.ui.base.misc.extensions.beGoneIf

fun TextView?.setKickWord(
    name: String?,
    backgroundColorCode: String?,
    iconUrl: String? = null,
    textColorCode: String? = null,
    borderColorCode: String? = null
) {
    // A null view makes the whole call do nothing.
    if (this == null) return
    setVisibilityAndText(name)
    // Without a name the background is removed, but the text colour and icon below are still
    // applied.
    if (name.isNullOrEmpty()) {
        background = null
    } else {
        val defaultColor =
            context.getColorCompat(R.color.unityDefaultKickwordColor)
        val backgroundColor = context.parseColor(backgroundColorCode, defaultColor)
        // A plain colour background is used unless a border colour is given. In that case a
        // rectangle drawable with a stroke of unity_kickword_stroke width in the border colour
        // replaces it.
        if (borderColorCode == null) {
            setBackgroundColor(backgroundColor)
        } else {
            val drawable = GradientDrawable()
            drawable.setColor(backgroundColor)
            drawable.shape = GradientDrawable.RECTANGLE
            val strokeWidth = resources.getDimensionPixelOffset(R.dimen.unity_kickword_stroke)
            drawable.setStroke(
                strokeWidth,
                context.parseColor(borderColorCode)
            )
            background = drawable
        }
    }

    val textColor =
        context.parseColor(textColorCode, ContextCompat.getColor(context, R.color.unityDefaultKickWordTextColor))

    setTextColor(textColor)

    // A null icon URL cancels any pending icon load and removes the compound drawables, so a
    // reused view does not keep an old icon.
    if (iconUrl == null) {
        Glide.with(context).clear(this)
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    } else {
        // The load is tied to this view, so a pending request is cleared when the view is
        // reused.
        Glide.with(context)
            .load(iconUrl)
            .placeholder(ColorDrawable(Color.TRANSPARENT))
            .override(getKickWordIconSize(), getKickWordIconSize())
            .into(object : CustomViewTarget<TextView, Drawable>(this) {
                // Each callback puts its drawable in the left slot and clears the other three.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    setCompoundDrawablesWithIntrinsicBounds(errorDrawable, null, null, null)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                }
            })
    }
}

fun TextView?.setVisibilityAndText(text: CharSequence?) {
    this?.text = text
    // The view is gone when the text is null or empty.
    this?.beGoneIf(TextUtils.isEmpty(text))
}

fun getKickWordIconSize() = 36
