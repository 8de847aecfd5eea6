package ch.dordario.apgconnect.events;

public enum EventType {
    PUBLISHER,
    GPS
}
