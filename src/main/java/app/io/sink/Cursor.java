/*
 * Declares a final class in the sink package with no members.
 */
package app.io.sink;

public final class Cursor {

}
