package ch.dordario.apgconnect.networking;

/**
 * Marks the classes whose field names make up the JSON sent to and read from the APG server, so
 * they must keep their names.
 */
public interface ProguardVisible {
}
