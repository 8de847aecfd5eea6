package app.tracking.config;

public class ConfigProvider {
    /**
     * Set by callers to force the next read of a subclass's config to bypass its cache.
     */
    public boolean refreshConfig = false;

    /**
     * Calling this function will force refresh the config the next time getXConfig is called
     * @param refreshConfig whether the config should be refreshed
     */
    public void setRefreshConfig(boolean refreshConfig){
        this.refreshConfig = refreshConfig;
    }

}
