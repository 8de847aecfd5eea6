/*
 * Declares a final class in the segment package with no members.
 */
package app.io.segment;

public final class Segment {
}
