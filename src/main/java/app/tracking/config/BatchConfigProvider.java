/*
 * Builds a BatchConfig from the batch section of the SDK settings and caches it until a refresh is
 * requested. getBatchConfig picks which map to parse, and parseBatchConfig reads the three limits
 * from it.
 */
package app.tracking.config;

import app.device.info.BeagleLog;
import app.sdk.SdkConfigManager;
import app.tracking.model.BatchConfig;

import ch.brivetro.digital.BeagleNative;

import java.util.Map;
import java.util.regex.Pattern;

public class BatchConfigProvider extends ConfigProvider {

    public static class BatchConfigProviderHolder{
        public static final BatchConfigProvider INSTANCE = new BatchConfigProvider();
    }

    public BatchConfig cachedBatchConfig = null;

    public final BatchConfig parseBatchConfig(Object appRemoteValue){
        BatchConfig result = null;
        try {
            // A non-Map value, or any exception while reading the integers, yields null, which
            // lets getBatchConfig try its next fallback.
            if(appRemoteValue instanceof Map){
                Map<String,Object> batchConfig = (Map<String, Object>) appRemoteValue;
                int maxBatchSize = ConfigValues.getInt(batchConfig, "batchSize");
                int timeInterval = ConfigValues.getInt(batchConfig, "timeInterval");
                int maxBatchFilePerBackend = ConfigValues.getInt(batchConfig, "maxBatchSize");
                result = new BatchConfig(maxBatchSize, timeInterval, maxBatchFilePerBackend);
            }

        } catch (Exception exception) {
            BeagleLog.logDebug(BeagleNative.TAG,"could not parse batch config");
        }
        return result;

    }

    public final BatchConfig getBatchConfig(){
        // The refresh flag is not cleared here, so once it is set every call re-reads the
        // settings.
        if(this.cachedBatchConfig == null || this.refreshConfig) {
            BatchConfig result = null;
            Map<String, Object> configMap = SdkConfigManager.InstanceHolder.INSTANCE.settings.getBatchConfig();
            if (configMap == null) {
                return null;
            }
            // With application id app1, the key app1-prod-android matches, because lookingAt needs
            // the pattern only at the start, while app1-ios does not. The first match in iteration
            // order wins.
            Pattern keyPattern = Pattern.compile("^" + BeagleNative.getApplicationId() + "-.*android");
            for (String key : configMap.keySet()) {
                if (keyPattern.matcher(key).lookingAt()) {
                    result = parseBatchConfig(configMap.get(key));
                    break;
                }
            }
            // Fallback order is the app-specific entry, then "default", then the whole map read as
            // flat values. A null result is cached as null, so the next call tries again.
            if (result == null && configMap.containsKey("default")) {
                result = parseBatchConfig(configMap.get("default"));
            }
            if (result == null) {
                result = parseBatchConfig(configMap);
            }
            this.cachedBatchConfig = result;
        }
        return this.cachedBatchConfig;
    }
}
