/*
 * Final class whose only member is an empty static nested Entry class.
 */
package app.io;

public final class Utils {

    public static class Entry {
    }
}
