/*
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (play-services-ads, which no
 * registry serves). Holds the members the app calls: a builder that collects custom targeting, the
 * content URL, network extras and the publisher-provided id into an immutable request.
 */
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdManagerAdRequest {
    private final Map<String, String> customTargeting;
    private final String contentUrl;
    private final Map<Class<?>, Bundle> networkExtras;
    private final String publisherProvidedId;

    private AdManagerAdRequest(Builder builder) {
        customTargeting = Collections.unmodifiableMap(new HashMap<>(builder.customTargeting));
        contentUrl = builder.contentUrl;
        networkExtras = Collections.unmodifiableMap(new HashMap<>(builder.networkExtras));
        publisherProvidedId = builder.publisherProvidedId;
    }

    public static class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();
        private String contentUrl;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private String publisherProvidedId;

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
