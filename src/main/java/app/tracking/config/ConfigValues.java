package app.tracking.config;

import java.util.Map;

/**
 * Reads typed values out of the raw remote config maps.
 */
public final class ConfigValues {

    private ConfigValues() {
    }

    /**
     * The number stored under key as an int. A numeric string is parsed. A missing key or a value
     * of another type throws, so the caller's parse fails and no config is built from it.
     */
    public static int getInt(Map<String, Object> configMap, String key) {
        Object value = configMap.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            return Integer.parseInt((String) value);
        }
        throw new IllegalArgumentException("no int value for " + key + ": " + value);
    }
}
