package ch.valneza.unitystory.misc.extensions

/**
 * Fix instagram embed html code.
 * Replacements: `"//www.instagram.com/embed.js` = `"https://www.instagram.com/embed.js` and
 * `"//platform.instagram.com/en_US/embeds.js` = `"https://platform.instagram.com/en_US/embeds.js`
 * @return The fixed instagram embed html code.
 */
fun String?.fixInstagramEmbedHtml(): String? {
    return this
        ?.replace("\"//www.instagram.com/embed.js", "\"https://www.instagram.com/embed.js")
        ?.replace("\"//platform.instagram.com/en_US/embeds.js", "\"https://platform.instagram.com/en_US/embeds.js")
}

/**
 * Replaces the key of a string and returns a new one
 *
 * @return The string with `$key$` replaced by the value, or by an empty string if the value is null or empty
 */
fun String.replaceKey(key: String, value: String?): String {
    return replace("\$" + key + "$", if (value.isNullOrEmpty()) "" else value)
}
