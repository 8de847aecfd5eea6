package app.tracking.model;

/**
 * Location tracking settings: accuracy tolerance and smallest displacement in meters, and the
 * interval between two tracked locations in seconds.
 */
public class LocationConfig {
    public final long accuracyThreshold;
    public final long smallestDisplacement;
    public final long intervalSeconds;

    public LocationConfig(long accuracyTolerance, long smallestDisplacement, long intervalForSending) {
        this.accuracyThreshold = accuracyTolerance;
        this.smallestDisplacement = smallestDisplacement;
        this.intervalSeconds = intervalForSending;
    }
}
