/*
 * Exposes the location carried by an update result.
 */
package app.location.api;

import android.location.Location;

public interface LocationResultWrapper {
  Location getLocation();
}
