// Stand-in for the comScore SDK's publisher client configuration (com.comscore:android-analytics):
// nothing reads the publisher id or the labels, so the builder takes them and keeps none.
package com.comscore;

import java.util.Map;

public class PublisherConfiguration {

    private PublisherConfiguration() {
    }

    public static class Builder {
        public Builder publisherId(String publisherId) {
            return this;
        }

        public Builder persistentLabels(Map<String, String> labels) {
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration();
        }
    }
}
