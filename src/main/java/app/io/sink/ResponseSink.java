package app.io.sink;

import okio.Sink;

/**
 * Has no body; it adds nothing beyond the interface it implements.
 */
public final class ResponseSink implements Sink {
}
