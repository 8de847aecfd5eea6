/*
 * Wraps either an okhttp Cookie or a fixed string and renders it through toString. A non-null
 * defaultOutput always wins. Otherwise the cookie is formatted by its ordinary toString, or, when
 * forObsoleteRfc2965 is set, by the reflective call described below with true as the argument.
 */
package ch.valneza.unity.domain.misc.cookies;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.Cookie;

public class CookieModel {

    private Cookie cookie;

    private String defaultOutput;

    private boolean forObsoleteRfc2965;

    public CookieModel(Cookie cookie, boolean forObsoleteRfc2965) {
        this.cookie = cookie;
        this.forObsoleteRfc2965 = forObsoleteRfc2965;
    }

    public CookieModel(String defaultOutput) {
        this.defaultOutput = defaultOutput;
    }

    // Calls the cookie's internal toString(boolean) via reflection (named toString$okhttp in okhttp 4)
    private String okhttpCookiesToString() {
        // Stays empty if the reflective lookup or invocation fails; the exception is printed and
        // not rethrown, so toString then yields an empty string.
        String cookieString = "";
        try {
            Method cookieToStringMethod = cookie.getClass().getDeclaredMethod("toString$okhttp", boolean.class);
            cookieToStringMethod.setAccessible(true);
            cookieString = (String) cookieToStringMethod.invoke(cookie, true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return cookieString;
    }

    @Override
    public String toString() {

        String output = defaultOutput;

        // If defaultOutput and cookie are both null, output stays null and toString returns null.
        if (defaultOutput == null && cookie != null) {
            if (forObsoleteRfc2965) {
                output = okhttpCookiesToString();
            } else {
                output = cookie.toString();
            }
        }

        return output;

    }

}
