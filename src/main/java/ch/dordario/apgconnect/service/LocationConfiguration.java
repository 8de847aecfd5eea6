/*
 * Holds one flag, read from the JSON key "enabled" through Moshi, and always reports type 0.
 */
package ch.dordario.apgconnect.service;

import com.squareup.moshi.Json;

public class LocationConfiguration implements IServiceConfiguration {

    @Json(name = "enabled")
    private boolean mEnabled;

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public int getType() {
        return 0;
    }
}
