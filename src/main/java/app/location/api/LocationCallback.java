/*
 * Receives each wrapped location update.
 */
package app.location.api;

public interface LocationCallback {
  void onLocationResult(LocationResultWrapper result);
}
