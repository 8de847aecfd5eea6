/*
 * Image view that scales its drawable to cover the padded content area, as center-crop does, but
 * lets the caller choose which part of the overflow is cut away. The scale type stays MATRIX, and
 * applyCropOffset rebuilds the image matrix whenever the size, the drawable or the offsets change.
 * The two offsets are fractions from 0 to 1 of the spare drawable width and height to skip. Both
 * default to 0.5, which centres the crop.
 */
package ch.valneza.unity.disco.base.misc.ui.widgets

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class CropImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatImageView(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    private var mHorizontalOffsetPercent: Float = DEFAULT_HORIZONTAL_OFFSET
    private var mVerticalOffsetPercent: Float = DEFAULT_VERTICAL_OFFSET

    private fun applyCropOffset() {
        val matrix = Matrix()
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        var drawableWidth = 0
        var drawableHeight = 0
        if (drawable != null) {
            drawableWidth = drawable.intrinsicWidth
            drawableHeight = drawable.intrinsicHeight
        }

        // Calculate scale for the matrix
        val scale: Float
        // Compares aspect ratios by cross-multiplying. If the view is relatively taller than the
        // drawable, height sets the scale, otherwise width does, so the scaled drawable covers the
        // view in both directions. For example, with a 100x200 view and a 400x400 drawable,
        // 200*400 > 100*400, so the scale is 200/400 = 0.5.
        scale = if (viewHeight * drawableWidth > viewWidth * drawableHeight) {
            viewHeight / drawableHeight.toFloat()
        } else {
            viewWidth / drawableWidth.toFloat()
        }

        // Calculate the scaled drawable's dimensions
        val scaledDrawableWidth = viewWidth / scale
        // These give the view's size in drawable pixels, which is the visible window. In the
        // example, 100/0.5 = 200 wide and 200/0.5 = 400 high.
        val scaledDrawableHeight = viewHeight / scale

        // Calculate the position of the crop within the drawable
        val offsetX = (drawableWidth - scaledDrawableWidth) * mHorizontalOffsetPercent
        // The offset fraction places the window within the spare drawable space. In the example,
        // (400 - 200) * 0.5 = 100 pixels from the left, and 0 from the top because the height fits
        // exactly.
        val offsetY = (drawableHeight - scaledDrawableHeight) * mVerticalOffsetPercent
        val srcRect = RectF(offsetX, offsetY, offsetX + scaledDrawableWidth, offsetY + scaledDrawableHeight)
        val dstRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // FILL maps the window onto the whole content rectangle. Source and destination share the
        // same aspect ratio, so this only scales and translates without distortion.
        matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.FILL)
        imageMatrix = matrix
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyCropOffset()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        // The matrix also depends on the drawable size, so rebuild it for a new drawable.
        applyCropOffset()
    }

    fun setCropOffset(
        horizontalOffsetPercent: Float,
        verticalOffsetPercent: Float,
    ) {
        val isHorizontalOffsetValid =
            !(horizontalOffsetPercent < 0.0f) && !(horizontalOffsetPercent > 1.0f)
        val isVerticalOffsetValid = !(verticalOffsetPercent < 0.0f) && !(verticalOffsetPercent > 1.0f)
        // Values outside 0 to 1 throw IllegalArgumentException before any field is written, so the
        // previous offsets and matrix remain in place.
        require(isHorizontalOffsetValid && isVerticalOffsetValid) {
            "Offset values must be a float between 0.0 and 1.0"
        }
        mHorizontalOffsetPercent = horizontalOffsetPercent
        mVerticalOffsetPercent = verticalOffsetPercent
        applyCropOffset()
    }

    companion object {
        private const val DEFAULT_HORIZONTAL_OFFSET = 0.5f
        private const val DEFAULT_VERTICAL_OFFSET = 0.5f
    }
}
