package ch.dordario.apgconnect.service;

/**
 * One service's part of the configuration the server returns; the type picks the preference key
 * it is stored under (0 = "gps", 3 = "keyword").
 */
public interface IServiceConfiguration {

    boolean isEnabled();

    int getType();
}
