/*
 * Holds SDK settings as three loosely typed configuration maps, two string-to-string maps for
 * endpoints and RPC methods, and a list of property names. The class declares getters only, and
 * each getter returns its stored collection itself rather than a copy, so callers can change it in
 * place.
 */
package ch.brivetro.digital.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectSdkSettingsModel {
    /**
     * These three maps have no initializer, so their getters return null until something assigns
     * them.
     */
    private Map<String, Object> batchConfig;
    private Map<String, Object> trackingConfig;
    private Map<String, Object> locationConfig;

    /**
     * These three start as empty collections, so by default their getters return an empty map or
     * list rather than null.
     */
    private Map<String, String> endpoints = new HashMap<>();
    private Map<String, String> rpcMethods = new HashMap<>();
    private List<String> whitelistedProps = new ArrayList<>();


    public Map<String, Object> getBatchConfig() {
        return batchConfig;
    }

    public Map<String, String> getEndpoints() {
        return endpoints;
    }

    public Map<String, Object> getLocationConfig() {
        return locationConfig;
    }

    public Map<String, String> getRpcMethods() {
        return rpcMethods;
    }

    public Map<String, Object> getTrackingConfig() {
        return trackingConfig;
    }

    public List<String> getWhitelistedProps() {
        return whitelistedProps;
    }
}
