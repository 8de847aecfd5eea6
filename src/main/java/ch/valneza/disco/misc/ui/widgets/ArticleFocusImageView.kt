package ch.valneza.disco.misc.ui.widgets

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.min

/**
 * Image view that positions its drawable with an [android.graphics.Matrix]
 * so that the point given by [focusX] and [focusY] stays in view.
 * [applyCropOffset] is called from [onSizeChanged] and [setFrame].
 */
class ArticleFocusImageView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

        init {
            // MATRIX scale type is required, or imageMatrix set in applyCropOffset is ignored.
            scaleType = ScaleType.MATRIX
        }

        @JvmField
        var focusY: Float = 0.5F  // default focusY
        @JvmField
        var focusX: Float = 0.5F  // default focusX

            /**
             * Applies cropping offset for image using focusX and focusY.
             */
        fun applyCropOffset() {
            val matrix = Matrix()

            val drawableWidth: Int
            val drawableHeight: Int
            val viewWidth = width - paddingLeft - paddingRight
            val viewHeight = height - paddingTop - paddingBottom
            // An intrinsic size of -1 means the drawable has no size of its own. A null drawable
            // falls through and is treated as 0 by 0.
            if (drawable != null && (drawable.intrinsicWidth == -1 || drawable.intrinsicHeight == -1)) {
                // a drawable without an intrinsic size cannot be positioned
                return
            }
            drawableWidth = drawable?.intrinsicWidth ?: 0
            drawableHeight = drawable?.intrinsicHeight ?: 0

            val widthRatio = drawableWidth.toFloat() / viewWidth.toFloat()
            val heightRatio = drawableHeight.toFloat() / viewHeight.toFloat()
            // The smaller ratio belongs to the axis that fills the view. The other axis overflows
            // and gets cropped.
            val scaleFactor: Float = min(widthRatio, heightRatio)

            // Focus is only used on the overflowing axis. The axis that fits exactly stays centred
            // at 0.5.
            val xTranslation: Float = if (widthRatio > heightRatio) computeFocusFraction(focusX, drawableWidth.toFloat(), viewWidth.toFloat(), scaleFactor) else 0.5F  // DEFAULT FOCUS X
            val yTranslation: Float = if (widthRatio < heightRatio) computeFocusFraction(focusY, drawableHeight.toFloat(), viewHeight.toFloat(), scaleFactor) else 0.5F  // DEFAULT FOCUS Y

            val xScaling: Float
            val yScaling: Float
            val xOffset: Float
            val yOffset: Float
            // Compares aspect ratios by cross-multiplying, using the full size including padding.
            if (drawableWidth * height > width * drawableHeight) {
                yScaling = height * 1.0F / drawableHeight
                xScaling = yScaling
                // The offset is zero or negative. A fraction of 0 shows the drawable's start, and
                // 1 shows its end.
                xOffset = xTranslation * (width - drawableWidth * xScaling)
                yOffset = 0.0F
            } else {
                xScaling = width * 1.0F / drawableWidth
                yScaling = xScaling
                xOffset = 0.0F
                yOffset = yTranslation * (height - drawableHeight * yScaling)
            }
            matrix.setScale(xScaling, yScaling)
            // Adding 0.5 rounds the translation to the nearest pixel.
            matrix.postTranslate(xOffset + 0.5F, yOffset + 0.5F)
            imageMatrix = matrix
        }

        /**
         * Calculates which share of the clipped part of the drawable is cut off at its start.
         *
         * @param originalFocusValue The focusX or focusY value set.
         * @param drawableLength The length of the drawable, either width or height.
         * @param viewLength The length of the image view.
         * @param scalingFactor The scaling factor used during [applyCropOffset]
         * @return the share of the clipped length cut off at the start, between 0 and 1.
         */
        fun computeFocusFraction(originalFocusValue: Float, drawableLength: Float, viewLength: Float, scalingFactor: Float): Float {
            val scaledViewLength = scalingFactor * viewLength
            // For example, with drawable 200, view 100 and scale 1, focus 0.5 gives (200-100)/200
            // = 0.5, and focus 0.25 gives 0. Results are clamped to 0..1.
            val result: Float = (2 * originalFocusValue * drawableLength - scaledViewLength) / (2 * (drawableLength - scaledViewLength))
            return when {
                result < 0 -> 0.toFloat()
                result > 1 -> 1.toFloat()
                else -> result
            }
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            applyCropOffset()
        }

        override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
            // This runs before super.setFrame, so width and height still hold the previous frame
            // here.
            applyCropOffset()
            return super.setFrame(l, t, r, b)
        }

        companion object
    }
