/*
 * Draws its text with its own anti-aliased bold paint, sized to the glyphs' ink bounds rather than
 * the font's line metrics, so no font padding surrounds the text. onMeasure and onDraw both call
 * measureTextBounds, which fills the shared textBounds rect before either reads it.
 */
package ch.valneza.disco.misc.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import ch.valneza.disco.R

class NoPaddingTextView(ctx: Context?, attrs: AttributeSet?) : AppCompatTextView(ctx!!, attrs) {
    @JvmField
    val paint: Paint = Paint()
            .apply {
                typeface = ResourcesCompat.getFont(context, R.font.ibmplexsans_bold)
            }
    @JvmField
    val textBounds = Rect()

    init {
        includeFontPadding = false
    }

    fun measureTextBounds(): String {
        val text = this.text.toString()
        paint.textSize = this.textSize
        paint.getTextBounds(text, 0, text.length, textBounds)
        if (text.isEmpty()) {
            // Collapses the width to zero for empty text, so onMeasure then reports a width of 1.
            textBounds.right = textBounds.left
        }
        return text
    }

    override fun onDraw(canvas: Canvas) {
        val text = measureTextBounds()
        val leftOffset = textBounds.left
        val bottomOffset = textBounds.bottom
        // Moves the rect so its top sits at 0: top -30 and bottom 8 become top 0 and bottom 38.
        textBounds.offset(-leftOffset, -textBounds.top)

        paint.isAntiAlias = true
        paint.color = currentTextColor

        // With those numbers y is 38 - 8 = 30, the old -top, so the glyph tops touch the view's
        // top edge.
        canvas.drawText(text, -leftOffset.toFloat(), (textBounds.bottom - bottomOffset).toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureTextBounds()
        // Height covers only the ink above the baseline (-top) plus 1.
        setMeasuredDimension(textBounds.width() + 1, -textBounds.top + 1)
    }
}
