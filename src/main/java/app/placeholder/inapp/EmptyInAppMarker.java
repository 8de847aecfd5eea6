/*
 * Empty class with no members beyond the default constructor.
 */
package app.placeholder.inapp;

public class EmptyInAppMarker {
}
