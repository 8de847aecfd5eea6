/*
 * Empty class with no members beyond the default constructor.
 */
package app.placeholder.cache;

public class EmptyCacheMarker {
}
