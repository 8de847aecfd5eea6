/*
 * Gives a SwitchCompat the same short accent line under its label text as the plain text view
 * variant. The line stays hidden until isLineEnabled is set to true.
 */
package ch.valneza.unity.settings.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import ch.valneza.unity.settings.R

class SwitchFirstDesignTextView(
    context: Context,
    attrs: AttributeSet?
) : SwitchCompat(context, attrs), TextLineDecoration {

    override var isLineEnabled: Boolean = false
    /**
     * Starts from the colorStyleFrontIcon resource; a new value shows on the next draw because
     * paintData reads it each time.
     */
    override var lineColor: Int = ContextCompat.getColor(context, R.color.colorStyleFrontIcon)

    override fun provideContext(): Context {
        return context
    }

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        drawShortLine(canvas)
        // The base switch and its text paint after the line.
        super.onDraw(canvas)
    }
}
