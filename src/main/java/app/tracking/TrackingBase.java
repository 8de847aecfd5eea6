/*
 * Abstract class that declares no members, so subclasses inherit no state or behavior.
 */
package app.tracking;

public abstract class TrackingBase {
}
