// Stand-in for the comScore SDK's configuration (com.comscore:android-analytics): keeps the
// application name; nothing reads the clients or the update mode, so they are not kept.
package com.comscore;

public class Configuration {

    private String applicationName;

    public void addClient(PublisherConfiguration client) {
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setUsagePropertiesAutoUpdateMode(int mode) {
    }
}
