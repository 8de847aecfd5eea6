package ch.dordario.apgconnect.util;

public enum LogCategory {

    NETWORKING,
    SYSTEM,
    UI,
    LOCATION,
    SECURITY,
    STORAGE;

}
