package ch.brivetro.digital.utils;

import java.util.Map;

/**
 * Reads values out of the raw SDK settings maps.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * The number stored under key as a long, or -1 when the key is missing or null. A value that is
     * not a Number throws ClassCastException.
     */
    public static long getLong(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (value == null) {
            return -1L;
        }
        return ((Number) value).longValue();
    }
}
