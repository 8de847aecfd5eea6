/*
 * Single-letter string codes that name the month and day duration types.
 */
package ch.valneza.unity.inapp.config;

public class AboProductsConfig {
    public static final String DURATION_TYPE_MONTH = "m";
    public static final String DURATION_TYPE_DAY = "d";
}
