package ch.dordario.apgconnect.networking;

import ch.dordario.apgconnect.service.IServiceConfiguration;

import com.squareup.moshi.Json;

public class KeywordConfiguration implements IServiceConfiguration {
    @Json(name = "delays")
    private Integer[] mDelays = new Integer[] {500};

    @Override
    public boolean isEnabled() {
        return true;
    }

    // service type of the keyword configuration
    @Override
    public int getType() {
        return 3;
    }

    public Integer[] getDelays() {
        return mDelays;
    }
}
