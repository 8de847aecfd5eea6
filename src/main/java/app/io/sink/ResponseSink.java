package app.io.sink;

import l.y;

/**
 * Has no body; it adds nothing beyond the interface it implements.
 */
public final class ResponseSink implements y {
}
