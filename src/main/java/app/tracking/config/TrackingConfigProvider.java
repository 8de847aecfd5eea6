/*
 * Turns the tracking section of the SDK settings into a TrackingConfig2 holding an on/off flag and
 * a list of event names to exclude. The result is cached until a refresh is requested, or re-read
 * while it is null.
 */
package app.tracking.config;

import app.device.info.BeagleLog;
import app.sdk.SdkConfigManager;
import app.tracking.model.TrackingConfig2;

import ch.brivetro.digital.BeagleNative;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackingConfigProvider extends ConfigProvider {

    public static class TrackingConfigProviderHolder{
        public static final TrackingConfigProvider INSTANCE = new TrackingConfigProvider();
    }

    public TrackingConfig2 cachedTrackingConfig = null;

    @SuppressWarnings("ConstantConditions")
    private TrackingConfig2 parseTrackingConfig(Map<String, Object> configMap){
        TrackingConfig2 result = null;
        try {
            boolean serviceState;
            List<String> excludeEvent;
            Object remoteServiceState = configMap.get("isTrackingEnabled");
            // A missing or non-Boolean isTrackingEnabled leaves tracking on. A missing or non-List
            // eventsTrackingOff gives an empty list, and the list's elements are not checked to be
            // strings.
            serviceState = remoteServiceState instanceof Boolean ? (boolean) remoteServiceState : true;
            Object remoteExcludeEvent = configMap.get("eventsTrackingOff");
            excludeEvent = remoteExcludeEvent instanceof List ? (List<String>) remoteExcludeEvent : new ArrayList<>();
            result = new TrackingConfig2(serviceState, excludeEvent);

        } catch (Exception exception) {
            BeagleLog.logDebug(BeagleNative.TAG,"could not parse batch config");
        }

        return result;

    }

    public final TrackingConfig2 getTrackingConfig(){
        if(this.cachedTrackingConfig == null || this.refreshConfig) {
            Map<String,Object> configMap = SdkConfigManager.InstanceHolder.INSTANCE.settings.getTrackingConfig();
            // A null settings map returns null without touching the cache, so even a previously
            // cached config is not returned in that case.
            if(configMap == null){
                return null;
            }
            this.cachedTrackingConfig = parseTrackingConfig(configMap);
        }
        return this.cachedTrackingConfig;
    }
}
