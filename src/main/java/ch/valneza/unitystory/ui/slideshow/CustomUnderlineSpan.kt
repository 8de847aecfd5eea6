/*
 * A line background span that draws a line of the given stroke and color under the characters from
 * spanStart to spanEnd. It draws one segment on each text line the span overlaps, placed just
 * below the baseline.
 */
package ch.valneza.unitystory.ui.slideshow

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

internal class CustomUnderlineSpan(var lineStroke: Float,
                                            var lineColor: Int,
                                            var spanStart: Int,
                                            var spanEnd: Int) : LineBackgroundSpan {
    private var linePaint: Paint = Paint().apply {
        color = lineColor
        strokeWidth = lineStroke
        style = Paint.Style.FILL_AND_STROKE
    }

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right:
        Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lnum: Int) {
        // Lines whose range does not overlap the span draw nothing.
        if (spanEnd < start || spanStart > end) {
            return  //range is outside of line range
        }
        // The segment starts at the measured width of the text from the line start to spanStart,
        // counted from x 0; left is not added.
        val widthStart = if (spanStart > start) paint.measureText(text.subSequence(start, spanStart).toString())
            .toInt() else 0
        // The length is the width of the part of the span that lies on this line, clipped at both
        // ends.
        val widthEnd = paint.measureText(text.subSequence(if (start < spanStart) spanStart else start,
            if (end > spanEnd) spanEnd else end).toString()).toInt()
        val lineOffset = 3
        val startX = widthStart.toFloat()
        // The line sits half a stroke plus 3 pixels below the baseline; a stroke of 2 puts it at
        // baseline + 4.
        val yPosition = baseline + (lineStroke * 0.5f + lineOffset)
        canvas.drawLine(startX, yPosition, startX + widthEnd, yPosition, linePaint)
    }
}
