package ch.valneza.unity.disco.base.model;

/**
 * A location kept in preferences (serialized with Gson).
 */
public class LocationItem {

    public double latitude;
    public double longitude;
}
