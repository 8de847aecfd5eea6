/*
 * Declares a final class in this package with no members.
 */
package app.io;

public final class Placeholder {
}
