/*
 * Callback that receives a map of tracking parameters keyed by name.
 */
package ch.valneza.unity.disco.base.domain.analytics.parcely.lib;

import java.util.Map;

public interface ParamsCallback {
    void trackingParams(Map<String, Object> urlParams);
}
