package ch.valneza.unity.disco.base.misc.helpers;

import ch.valneza.unity.ui.misc.extensions.StringExtensionKt;

/**
 * Null-safe string checks for Java callers.
 */
public final class Strings
{

    private Strings()
    {
    }

    public static boolean isEmpty(CharSequence value)
    {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value)
    {
        return !isEmpty(value);
    }

    /**
     * Null or blank text becomes "".
     */
    public static String checkNull(CharSequence value)
    {
        return StringExtensionKt.checkNull(value);
    }
}
