/*
 * TextView helpers for colour resources and for a label made of a rounded "Abo" badge followed by
 * a keyword in its own colour. setSpanForAboPlusText records each piece with its spans in a
 * SpannedStringBuilder. build then turns the recorded pieces into one SpannableString.
 */
package app.feed2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.article.actions.BackgroundTextSpan
import app.article.actions.FixedLineHeightSpan
import app.article.actions.SpannedStringBuilder
import app.util.dpToPx
import ch.valneza.disco.R

fun TextView.setTextColorRes(@ColorRes resource: Int) {
    setTextColor(ContextCompat.getColor(context, resource))
}

fun TextView.setSpanForAboPlusText(keyword: String?,
                                   @ColorRes aboTextColor: Int = R.color.white,
                                   @ColorRes textColor: Int,
                                   @ColorRes aboColor: Int = R.color.base_color,
                                   topBottomMargins: Float = context.dpToPx(5),
                                   // the default line height keeps the padding around the "Abo" label correct
                                   defaultLineHeight: Float = context.dpToPx(24)) {
    val spannedStringBuilder = SpannedStringBuilder()

    // The two spaces on each side lie inside the badge span's range.
    val abo = "  " + context.getString(R.string.Abo) + "  "
    val backgroundColorInt = ContextCompat.getColor(context, aboColor)
    val textPrimaryColorInt = ContextCompat.getColor(context, aboTextColor)
    // The corner radius reuses the abo_text_size dimension, in pixels.
    val radius = context.resources.getDimensionPixelSize(R.dimen.abo_text_size).toFloat()
    spannedStringBuilder.append(
            abo, BackgroundTextSpan(backgroundColorInt, textPrimaryColorInt, radius, topBottomMargins), FixedLineHeightSpan(defaultLineHeight)
    )
    // A null keyword leaves only the separating space after the badge.
    spannedStringBuilder.append(
            " ${keyword ?: ""}", ForegroundColorSpan(ContextCompat.getColor(context, textColor))
    )
    text = spannedStringBuilder.build()
}

/**
 * The collected text with every recorded span set over the range of the text it came with.
 */
private fun SpannedStringBuilder.build(): SpannableString {
    val result = SpannableString(builder.toString())
    // An entry starting at 6 with text of length 4 gets its spans over 6 to 10. Exclusive at both
    // ends means text inserted at either edge is not covered.
    spans.forEach { entry ->
        entry.spans.forEach { span ->
            result.setSpan(span, entry.start, entry.start + entry.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return result
}
