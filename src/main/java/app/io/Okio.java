/*
 * Declares a final class with no fields or methods.
 */
package app.io;

public final class Okio {


}
