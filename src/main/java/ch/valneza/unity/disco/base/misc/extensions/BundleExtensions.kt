/*
 * Renders a nullable Bundle as a one-line debug string of key => value pairs, or an empty string
 * for null.
 */
package ch.valneza.unity.disco.base.misc.extensions

import android.os.Bundle

fun Bundle?.contentToString(): String {
    if (this == null) return ""
    val result = StringBuilder()
    result.append("{")
    for (key in keySet()) {
        result.append(" ").append(key).append(" => ").append(this[key]).append(";")
    }
    result.append(" }")

    return result.toString()
}
