/*
 * Pulls the first or second segment from a page path to use as a tracking channel. Either function
 * can skip a leading "video" segment. A null page gives null.
 */
package ch.valneza.unity.domain.misc.extensions

fun String?.getChannel1(separator: String = "/", ignoreVideoSegment: Boolean = false): String? {
    return this?.let { page ->
        if (page.contains(separator)) {
            val split = page.split(separator)
            if (split.isNotEmpty()) {
                // For example, "video/news/local" with ignoreVideoSegment gives "news", and
                // without it gives "video". A page with no separator is returned whole.
                if (ignoreVideoSegment && split.size > 1 && split[0] == "video") split[1]
                else split[0]
            } else page
        } else page
    }
}

fun String?.getChannel2(separator: String = "/", ignoreVideoSegment: Boolean = false): String? {
    return this?.let { page ->
        if (page.contains(separator)) {
            val split = page.split(separator)
            if (split.size > 1) {
                // For example, "video/news/local" with ignoreVideoSegment gives "local", and
                // without it gives "news". "video/news" with the flag gives null, and a page with
                // no separator also gives null.
                if (ignoreVideoSegment && split.size > 1 && split[0] == "video") {
                    if (split.size > 2) split[2] else null
                }
                else split[1]
            } else null
        } else null
    }
}
