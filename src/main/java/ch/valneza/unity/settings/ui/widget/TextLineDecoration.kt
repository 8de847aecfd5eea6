/*
 * Lets a TextView subclass paint a short horizontal stroke below its first text line. Implementers
 * hold the enable flag and colour and provide a Context. Stroke thickness and length are read from
 * dimension resources on every draw. drawShortLine has to be called from the view's onDraw to show
 * anything.
 */
package ch.valneza.unity.settings.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import ch.valneza.unity.settings.R

interface TextLineDecoration {

    var isLineEnabled: Boolean
    var lineColor: Int

    /**
     * Stroke thickness in pixels, also used as the unit for the gap below the first line.
     */
    private val drawLineHeight: Int
        get() {
            val r: Resources = provideContext().resources
            return r.getDimensionPixelSize(R.dimen.settings_fragment_underline_height)
        }

    private val drawLineWidth: Int
        get() {
            val r: Resources = provideContext().resources
            return r.getDimensionPixelSize(R.dimen.settings_fragment_underline_width)
        }

    fun provideContext(): Context

    /**
     * A new Paint is built on each access, so colour changes apply on the next draw with no cached
     * state.
     */
    private val paintData: Paint
        get() {
            val linePaint = Paint()
            linePaint.style = Paint.Style.STROKE
            linePaint.color = lineColor
            linePaint.strokeWidth = drawLineHeight.toFloat()
            return linePaint
        }

    fun TextView.drawShortLine(canvas: Canvas?) {
        if (canvas == null || !isLineEnabled) return
        val lineHeight = lineHeight
        val top = paddingTop + lineHeight
        // The gap is 4 stroke thicknesses when compoundPaddingLeft is positive and the text is one
        // line, otherwise 2. For example, paddingTop 8, lineHeight 40 and thickness 2 give y = 56
        // or 52.
        val y = ((top + drawLineHeight * if (compoundPaddingLeft > 0 && lineCount == 1) 4 else 2)).toFloat()
        val xPos = (paddingLeft + compoundPaddingLeft).toFloat()
        // The stroke runs drawLineWidth pixels to the right from xPos at a fixed height, so it is
        // always horizontal.
        canvas.drawLine(xPos, y, xPos + drawLineWidth, y, paintData)
    }
}
