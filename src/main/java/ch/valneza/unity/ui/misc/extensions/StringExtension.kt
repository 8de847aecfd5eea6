/*
 * String helpers for blank-to-empty conversion, UTF-8 Base64 and URL encoding, MD5 hex digests and
 * "%@" replacement.
 */
package ch.valneza.unity.ui.misc.extensions

import android.util.Base64

import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import timber.log.Timber

fun CharSequence?.checkNull(): String {
    // Null, empty or whitespace-only input, such as "  ", gives "".
    return this?.takeIf { !it.isBlank() }?.toString() ?: ""
}

fun String.convertToBase64(flags: Int = Base64.DEFAULT): String? {
    return try {
        Base64.encodeToString(
            toByteArray(charset("UTF-8")),
            flags
        )
    } catch (e: UnsupportedEncodingException) {
        Timber.e(e)
        // An encoding failure is logged and gives null instead of throwing.
        null
    }
}

@Throws(UnsupportedEncodingException::class)
fun String?.getUrlEncoded(): String {
    return if (Charset.isSupported("UTF-8")) {
        // Null is encoded as an empty string.
        URLEncoder.encode(this ?: "", "UTF-8")
    } else {
        URLEncoder.encode(this ?: "")
    }
}

fun String.md5hash(): String {
    val md: MessageDigest
    try {
        md = MessageDigest.getInstance("MD5")
    } catch (e: NoSuchAlgorithmException) {
        return ""
    }

    val digest = md.digest(toByteArray())
    val bigInt = BigInteger(1, digest)
    var hashtext = bigInt.toString(16)
    // BigInteger drops leading zeros, so a digest whose first byte is 0x0a prints 31 hex digits
    // and gets one "0" added in front to reach 32.
    while (hashtext.length < 32) {
        hashtext = "0$hashtext"
    }
    return hashtext
}

fun String?.replaceiOSText(replacement: String): String? {
    return this?.replace("%@", replacement)
}
