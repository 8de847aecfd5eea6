/*
 * Orders dot-separated numeric version strings, returning negative, zero or positive like a
 * comparator.
 */
package ch.valneza.unity.domain.misc.utils;

public class VersionHelper {

    // Compares dot-separated numeric versions segment by segment; trailing zero segments are ignored
    public static int compare(String version1, String version2) {
        // Identical strings return at once. Otherwise every segment read must parse as an int or
        // NumberFormatException is thrown, and a null argument throws NullPointerException.
        if (version1.equals(version2)) return 0;

        int pos1 = 0;
        int pos2 = 0;

        Integer num1;
        Integer num2;

        while (true) {
            int begin1 = pos1;
            int begin2 = pos2;
            pos1 = version1.indexOf('.', pos1);
            pos2 = version2.indexOf('.', pos2);
            num1 = Integer.valueOf(Integer.parseInt(pos1 < 0 ? version1.substring(begin1) : version1.substring(begin1, pos1)));
            num2 = Integer.valueOf(Integer.parseInt(pos2 < 0 ? version2.substring(begin2) : version2.substring(begin2, pos2)));
            int result = num1.compareTo(num2);
            // Stops at the first differing segment or when either string has no dot left; the
            // exhausted side's position is then -1.
            if (result != 0 || pos1 < 0 || pos2 < 0) {
                break;
            }
            pos1++;
            pos2++;
        }

        // Example: "1.0.0" against "1" stops with pos1 at 1 and pos2 at -1, both numbers 1. The
        // remainder ".0.0" has no nonzero digit, so the result is 0, whereas "1.0.2" would return
        // 1.
        if (num1.equals(num2)) {
            if (pos1 > pos2) {
                if (containsNonZeroValue(version1, pos1)) {
                    return 1;
                }
            } else if (pos1 < pos2) {
                if (containsNonZeroValue(version2, pos2)) {
                    return -1;
                }
            }
        }

        return num1.compareTo(num2);
    }

    private static boolean containsNonZeroValue(String str, int pos) {
        for (int i = pos; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch != '0' && ch != '.') {
                return true;
            }
        }
        return false;
    }

}
