package app.util

import android.content.Context
import android.util.TypedValue

/**
 * Converts [dp] to pixels with the display density, without rounding (e.g. for span margins and
 * line heights, which take a Float).
 */
fun Context.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
