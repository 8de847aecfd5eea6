package app.location.injection;

import ch.valneza.unity.di.AppScope;

/**
 * One holder per app scope, with a mutable slot that stays null until assigned.
 */
@AppScope
public final class LocationInfoHolder {

    public LocationInfoImpl locationInfo;

}
