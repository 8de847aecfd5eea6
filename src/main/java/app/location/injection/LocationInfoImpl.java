/*
 * Answers location queries by delegating each call as it comes. Position, region and zip are read
 * from the LocationFinder, while the enabled flag comes only from the permission manager's GPS
 * permission check. The finder is never consulted for that flag.
 */
package app.location.injection;

import android.location.Location;

import ch.valneza.unity.disco.base.domain.PermissionManager;
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo;
import ch.valneza.unity.location.domain.LocationFinder;

public final class LocationInfoImpl implements UnityLocationInfo {

    public final LocationFinder locationFinder;
    public final PermissionManager permissionManager;

    public LocationInfoImpl(LocationFinder locationFinder, PermissionManager permissionManager) {
        this.locationFinder = locationFinder;
        this.permissionManager = permissionManager;
    }

    @Override
    public Location getLocation() {
        return locationFinder.getCurrentLocation();
    }

    @Override
    public String getRegion() {
        return locationFinder.getLastRegion();
    }

    @Override
    public String getZip() {
        return locationFinder.getCurrentZip();
    }

    @Override
    public boolean isLocationEnabled() {
        // Enabled here reflects the permission alone, so a true result does not depend on
        // getLocation returning a non-null value.
        return permissionManager.isGPSPermissionEnabled();
    }
}
