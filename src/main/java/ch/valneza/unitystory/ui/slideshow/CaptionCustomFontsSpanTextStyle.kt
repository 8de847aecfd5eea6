/*
 * Re-sets the TextView's current text as a spanned copy: the first occurrence of the caption title
 * is drawn in the bold IBM Plex Sans font, and the last occurrence of the credit is drawn at 80%
 * size.
 */
package ch.valneza.unitystory.ui.slideshow

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unitystory.R

internal class CaptionCustomFontsSpanTextStyle {
    fun setStyle(textView: TextView, caption: Image?) {
        val text = textView.text
        val s = SpannableString(text)

        caption?.captionTitle?.let { title ->
            val start = s.indexOf(title)
            val end = start + title.length
            // A title that is not in the text gives start -1, so no span is added; a null caption
            // adds no spans but the text is still set again.
            if (start != -1) {
                ResourcesCompat.getFont(textView.context, R.font.ibmplexsans_bold)?.let { typeFace ->
                    s.setSpan(CustomTypefaceSpan("", typeFace), start, end, 0)
                }
            }
        }

        caption?.credit?.let { credit ->
            val start = s.lastIndexOf(credit)
            val end = start + credit.length
            if (start != -1) {
                    s.setSpan(RelativeSizeSpan(0.8F), start, end, 0)
            }
        }

        textView.setText(s)
    }
}
