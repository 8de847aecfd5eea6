/*
 * Static constants for location settings; the class holds no state or logic.
 */
package ch.valneza.unity.location.config;

public class LocationConfig {
    public static final int FRESH_PERIOD_IN_MIN = 30;
    public static final int ADDRESS_MAX_RESULT = 10;
    public static final float ACCURACY = 5000f;

}
