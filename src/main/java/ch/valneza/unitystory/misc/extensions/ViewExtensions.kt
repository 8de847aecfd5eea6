/*
 * Gives views shortcuts: each padding helper sets one side and reuses the current other three, the
 * tint helpers wrap one colour in a ColorStateList, and the keyboard helpers pass this view to
 * context functions.
 */
package ch.valneza.unitystory.misc.extensions

import android.content.res.ColorStateList
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat

import ch.valneza.unity.ui.misc.extensions.getColorCompat
import ch.valneza.unity.ui.misc.extensions.hideKeyboard
import ch.valneza.unity.ui.misc.extensions.showKeyboard

fun View.updateRightPadding(newValue: Int) {
    // Reading the other sides back means successive calls on different sides keep each earlier
    // value.
    setPadding(paddingLeft, paddingTop, newValue, paddingBottom)
}

fun View.updateLeftPadding(newValue: Int) {
    setPadding(newValue, paddingTop, paddingRight, paddingBottom)
}

fun View.updateBottomPadding(newValue: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, newValue)
}

fun View.updateTopPadding(newValue: Int) {
    setPadding(paddingLeft, newValue, paddingRight, paddingBottom)
}

/**
 * set the current BackgroundTint to the given ColorInt
 *
 * @param color the ColorInt
 */
fun View.setCompatBackgroundTintWithColor(@ColorInt color: Int) {
    // A single-colour list gives the same tint in every state, pressed and disabled included.
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

/**
 * set the current BackgroundTint with the given ColorRes
 *
 * @param colorRes the ColorRes
 */
fun View.setCompatBackgroundTintWithColorRes(@ColorRes colorRes: Int) {
    setCompatBackgroundTintWithColor(this.context.getColorCompat(colorRes))
}

fun View.hideKeyboard() {
    context.hideKeyboard(this)
}

fun View.showKeyboard(requestFocus: Boolean = true) {
    context.showKeyboard(this, requestFocus)
}
