/*
 * Strips a floating action button's shadow, press lift and background colour, leaving only its
 * icon visible.
 */
package ch.valneza.unitystory.misc.extensions

import android.content.res.ColorStateList
import android.graphics.Color

import com.google.android.material.floatingactionbutton.FloatingActionButton

fun FloatingActionButton.removeBackgroundDrawable() {
    compatElevation = 0F
    elevation = 0F
    backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
    compatPressedTranslationZ = 0F
}
