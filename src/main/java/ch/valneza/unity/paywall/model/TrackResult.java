/*
 * Holds one paywall tracking outcome in public mutable fields; toString renders all four with the
 * strings quoted, e.g. TrackResult{paywallType='x', maxCount=3, count=1, trackingResponse='y'},
 * and null strings as 'null'.
 */
package ch.valneza.unity.paywall.model;

public class TrackResult {
    public String paywallType;
    public int maxCount;
    public int count;
    public String trackingResponse;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TrackResult{paywallType='");
        builder.append(paywallType).append('\'').append(", maxCount=");
        builder.append(maxCount).append(", count=").append(count).append(", trackingResponse='");
        return builder.append(trackingResponse).append('\'').append('}')
                .toString();
    }
}
