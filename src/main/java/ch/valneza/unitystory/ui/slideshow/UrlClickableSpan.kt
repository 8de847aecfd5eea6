/*
 * A URLSpan that opens its link through openExternalBrowser when the context is an
 * AppNavigationProvider, and otherwise uses the default URLSpan behavior.
 */
package ch.valneza.unitystory.ui.slideshow

import android.content.Context
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

import ch.valneza.unity.ui.base.navigation.AppNavigationProvider
import ch.valneza.unity.ui.misc.extensions.openExternalBrowser

class UrlClickableSpan(private val url: String?, private val textPaint: TextPaint, private val context: Context) : URLSpan(url) {
    override fun onClick(widget: View) {
        when (context) {
            is AppNavigationProvider -> context.openExternalBrowser(url, true)
            else -> super.onClick(widget)
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.isUnderlineText = false
        // Copies every setting of the given paint, so the link is drawn like the surrounding text
        // rather than in the default link color.
        paint.set(textPaint)
    }
}
