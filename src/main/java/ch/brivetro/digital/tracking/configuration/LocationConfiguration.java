/*
 * Builds the location-tracking settings (accuracy tolerance, smallest displacement, sending
 * interval) from the raw map that SdkConfigManager exposes. The parsed LocationConfig is cached in
 * a field and rebuilt only when it is still null or the inherited refreshConfig flag is set. Each
 * getter reads the cache and falls back to its constant default unless the parsed value is
 * positive. getLocationConfig combines the three getters into a new LocationConfig, and the
 * process-wide instance comes from getInstance.
 */
package ch.brivetro.digital.tracking.configuration;

import ch.brivetro.digital.utils.ActivityUtils;

import app.device.info.BeagleLog;
import app.sdk.SdkConfigManager;
import app.tracking.model.LocationConfig;
import app.tracking.config.ConfigProvider;

import ch.brivetro.digital.BeagleNative;

import java.util.Map;

public class LocationConfiguration extends ConfigProvider {

    private static final long DEFAULT_SMALLEST_DISPLACEMENT_IN_METERS = 0L;
    private static final long DEFAULT_INTERVAL_FOR_SENDING_IN_SECONDS = 60L;
    private static final long DEFAULT_ACCURACY_TOLERANCE_IN_METERS = 2000L;


    private LocationConfig locationConfig = null;


    /**
     * Returns null without touching the cache when the raw map is null, so an earlier parsed
     * config stays in the field for later calls.
     */
    private LocationConfig createBatchConfigIfNeeded() {
        if (this.locationConfig == null || refreshConfig) {
            Map<String, Object> locationConfigRaw = SdkConfigManager.InstanceHolder.INSTANCE.settings.getLocationConfig();
            if (locationConfigRaw == null) {
                return null;
            }
            // A failed parse stores null here, so the next call tries to parse again.
            this.locationConfig = createLocationConfig(locationConfigRaw);
        }
        return this.locationConfig;
    }

    private LocationConfig createLocationConfig(Object configData) {
        try {
            if (configData instanceof Map) {
                Map configDataMap = (Map<String, Object>) configData;
                // -1 marks a tolerance that is absent or not a Number; the getter below replaces
                // it with the default.
                long accuracyTolerance = -1;
                try {
                    // A non-Number value throws ClassCastException, which the inner catch
                    // swallows, leaving -1 while the other two fields are still read.
                    Number number = (Number) configDataMap.get("accuracyTolerance");
                    if (number != null) {
                        accuracyTolerance = number.longValue();
                    }

                } catch (Exception e) {
                    // Do nothing
                }
                long smallestDisplacement = ActivityUtils.getLong((Map<String, Object>) configDataMap, "smallestDisplacement");
                long intervalForSending = ActivityUtils.getLong((Map<String, Object>) configDataMap, "intervalForSending");


                // Arguments go in the order accuracy, displacement, interval, matching the order
                // getLocationConfig uses.
                LocationConfig locateConfig = new LocationConfig(accuracyTolerance, smallestDisplacement, intervalForSending);
                return locateConfig;
            }
        } catch (Exception e) {
            BeagleLog.logDebug(BeagleNative.TAG, "could not parse batch config");
        }
        return null;
    }

    private long getAccuracyToleranceInMeters() {
        LocationConfig config = this.createBatchConfigIfNeeded();
        if (config != null) {
            long accuracyTolerance = config.accuracyThreshold;
            // Only positive values pass, so 0 and any negative value fall back; a parsed tolerance
            // of 0 yields 2000.
            if (accuracyTolerance != -1 && accuracyTolerance > 0L) {
                return accuracyTolerance;
            }
        }
        return DEFAULT_ACCURACY_TOLERANCE_IN_METERS;
    }

    public static LocationConfiguration getInstance() {
        return LocationConfiguration.InstanceHolder.instance;
    }

    /**
     * The instance is created once, when this holder class is first initialized, which getInstance
     * triggers.
     */
    public static class InstanceHolder {
        public static final LocationConfiguration instance = new LocationConfiguration();
    }

    private long getIntervalForSendingInSeconds() {
        LocationConfig config = this.createBatchConfigIfNeeded();
        if (config != null) {
            long intervalForSending = config.intervalSeconds;
            // Example: a parsed interval of 30 is returned as is; 0 or -5 yields 60.
            if (intervalForSending != -1 && intervalForSending > 0L) {
                return intervalForSending;
            }
        }
        return DEFAULT_INTERVAL_FOR_SENDING_IN_SECONDS;
    }

    private long getSmallestDisplacementInMeters() {
        LocationConfig config = this.createBatchConfigIfNeeded();
        if (config != null) {
            long smallestDisplacement = config.smallestDisplacement;
            if (smallestDisplacement != -1 && smallestDisplacement > 0L) {
                return smallestDisplacement;
            }
        }
        return DEFAULT_SMALLEST_DISPLACEMENT_IN_METERS;
    }

    /**
     * Each getter calls createBatchConfigIfNeeded, so while refreshConfig is set the raw map is
     * parsed up to three times for one result.
     */
    public LocationConfig getLocationConfig() {

        return
                new LocationConfig(
                        getAccuracyToleranceInMeters(),
                        getSmallestDisplacementInMeters(),
                        getIntervalForSendingInSeconds());
    }


}
