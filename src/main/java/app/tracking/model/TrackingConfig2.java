package app.tracking.model;

import java.util.List;

/**
 * Whether tracking is on, and the topics that are never tracked.
 */
public class TrackingConfig2 {
    public final boolean enabled;
    public final List<String> disabledTopics;

    public TrackingConfig2(boolean enabled, List<String> disabledTopics) {
        this.enabled = enabled;
        this.disabledTopics = disabledTopics;
    }
}
