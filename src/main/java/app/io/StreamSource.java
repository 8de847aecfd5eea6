/*
 * Abstract Closeable base with no members; concrete subclasses must implement close.
 */
package app.io;

import java.io.Closeable;

public abstract class StreamSource implements Closeable {

}
