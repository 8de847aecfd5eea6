/*
 * Mutable holder pairing a date string with a count that starts at zero.
 */
package ch.valneza.unity.location.model;

public class LocationLoadsPerDay {
    public String date;
    public int count = 0;
}
