/*
 * Builds language strings from the JVM default Locale: a tag joining language and country with a
 * hyphen, falling back to the US tag when no language is set, and the bare language code.
 */
package ch.valneza.unity.domain.usecases.app.language

import android.text.TextUtils
import java.util.Locale

internal const val ACCEPT_LANG_FOR_US_LOCALE: String = "en-US"

internal object LanguageUtils {

    val currentAcceptLanguage: String
        get() {
            val locale = Locale.getDefault()

            val accept = StringBuilder()
            val language = locale.language
            if (!TextUtils.isEmpty(language)) {
                accept.append(language)
                val country = locale.country
                // Country is added only after a language, e.g. "de" with "CH" gives "de-CH", while
                // an empty country leaves "de".
                if (!TextUtils.isEmpty(country))
                    accept.append("-").append(country)
            } else {
                accept.append(ACCEPT_LANG_FOR_US_LOCALE)
            }

            return accept.toString()
        }

    val currentLanguage: String
        get() {
            return Locale.getDefault()
                .language
        }
}
