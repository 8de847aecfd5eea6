/*
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (play-services-ads, which no
 * registry serves). Holds the members the app calls: a builder that takes custom targeting, the
 * content URL, network extras and the publisher-provided id; as every request is answered with no
 * fill and nothing reads them, the request keeps none.
 */
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

public class AdManagerAdRequest {
    private AdManagerAdRequest() {
    }

    public static class Builder {
        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
