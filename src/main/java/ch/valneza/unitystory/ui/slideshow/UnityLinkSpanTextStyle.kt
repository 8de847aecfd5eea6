/*
 * Restyles the links in a TextView's current text. Each URLSpan is replaced by a UrlClickableSpan
 * and a CustomUnderlineSpan over the same range, and the view's highlight color is set to match.
 */
package ch.valneza.unitystory.ui.slideshow

import android.text.SpannableString
import android.text.style.URLSpan
import android.widget.TextView

import androidx.annotation.ColorInt

class UnityLinkSpanTextStyle (private val lineStroke: Float?, @ColorInt private val highlightColor: Int) {

    fun setStyle(textView: TextView) {
        // Works on a copy of the current text, so it must run after the text is set; the copy is
        // written back at the end.
        val spannableString = SpannableString(textView.text)
        spannableString
            .getSpans(0, spannableString.length, URLSpan::class.java)
            .forEach {
                // Start and end are read before removeSpan, because a removed span no longer has a
                // position.
                val start = spannableString.getSpanStart(it)
                val end = spannableString.getSpanEnd(it)

                spannableString.removeSpan(it)

                spannableString.setSpan(
                        UrlClickableSpan(it.url, textView.paint, textView.context),
                        start,
                        end,
                        0
                )

                spannableString.setSpan(
                        CustomUnderlineSpan(lineStroke ?: DEFAULT_STROKE, highlightColor, start, end),
                        start,
                        end,
                        0
                )
            }
        textView.text = spannableString
        textView.highlightColor = highlightColor
    }

    companion object {
        private const val DEFAULT_STROKE = 2f
    }
}
