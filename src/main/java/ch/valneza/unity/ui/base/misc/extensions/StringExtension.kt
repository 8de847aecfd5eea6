/*
 * Parses a nullable string as HTML, using legacy mode on API 24 and above; a null receiver returns
 * null.
 */
package ch.valneza.unity.ui.base.misc.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String?.fromHtml(): Spanned? {
    return this?.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(this)
        }
    }
}
