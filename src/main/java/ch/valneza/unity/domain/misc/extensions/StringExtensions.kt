/*
 * Turns free text into lowercase hyphenated slugs and ad unit names.
 */
package ch.valneza.unity.domain.misc.extensions

import java.text.Normalizer
import java.util.Locale

fun String.makeSlug(): String {
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    val pattern = "[^\\p{ASCII}]".toRegex()
    // For example, "Café au lait!" becomes "Cafe au lait!" after the accent is stripped, then
    // "Cafe-au-lait-", then "cafe-au-lait". A '+' is kept.
    return pattern.replace(temp, "")
        .replace("[^\\w+]".toRegex(),"-")
        .replace("\\s+".toRegex(), "-")
        .replace("[-]+".toRegex(),"-")
        .replace("^-".toRegex(),"")
        .replace("-$".toRegex(), "")
        .lowercase(Locale.getDefault())
}


/**
 * Each slash or space becomes one hyphen, and runs are not collapsed. A null receiver gives an
 * empty string.
 */
fun String?.toAdUnit() = this?.replace("/".toRegex(),"-")
    ?.replace(" ".toRegex(),"-") ?: ""
