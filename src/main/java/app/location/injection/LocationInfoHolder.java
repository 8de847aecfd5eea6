package app.location.injection;

import android.location.Location;

import ch.valneza.unity.di.AppScope;
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo;

/**
 * One holder per app scope, with a mutable slot that stays null until assigned. As the app's
 * UnityLocationInfo it answers from that slot: no location and "disabled" while it is empty.
 */
@AppScope
public final class LocationInfoHolder implements UnityLocationInfo {

    public LocationInfoImpl locationInfo;

    @Override
    public Location getLocation() {
        LocationInfoImpl info = locationInfo;
        return info != null ? info.getLocation() : null;
    }

    @Override
    public String getRegion() {
        LocationInfoImpl info = locationInfo;
        return info != null ? info.getRegion() : null;
    }

    @Override
    public String getZip() {
        LocationInfoImpl info = locationInfo;
        return info != null ? info.getZip() : null;
    }

    @Override
    public boolean isLocationEnabled() {
        LocationInfoImpl info = locationInfo;
        return info != null && info.isLocationEnabled();
    }
}
