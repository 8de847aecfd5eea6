/*
 * Accepts any cookie whose name is non-empty and whose name and value contain no NUL character;
 * the checks sit in the companion so they can be called without an instance.
 */
package ch.valneza.unitysdk.data.remote.cookies

import java.net.CookiePolicy
import java.net.HttpCookie
import java.net.URI

class AcceptAllCookiePolicy : CookiePolicy {
    companion object {
        fun checkName(name: String?): Boolean {
            return name != null && name.isNotEmpty() && name.indexOf('\u0000') == -1
        }

        fun checkValue(value: String?): Boolean {
            return value != null && value.indexOf('\u0000') == -1
        }
    }

    override fun shouldAccept(uri: URI, cookie: HttpCookie): Boolean {
        // A null value rejects the cookie before the name is checked; an empty value passes, an
        // empty name does not.
        return checkValue(cookie.value) && checkName(cookie.name)

    }
}
