/*
 * A typeface span that swaps the paint's typeface for the given one when text is both measured and
 * drawn. If the previous typeface had bold or italic and the new one lacks it, that style is faked
 * with fake bold or a skew.
 */
package ch.valneza.unitystory.ui.slideshow

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val old = paint.typeface
            val fakeStyle = old?.style ?: 0
            // Keeps the style bits the old typeface had and the new one lacks. For example, old
            // BOLD_ITALIC (3) and new BOLD (1) give need 2 (ITALIC), so only the skew is applied.
            val need = fakeStyle and tf.style.inv()
            if (need and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (need and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
