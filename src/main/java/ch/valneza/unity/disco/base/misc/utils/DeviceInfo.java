package ch.valneza.unity.disco.base.misc.utils;

import c.b0.s;

import ch.valneza.unity.domain.misc.app.AppInstanceHolder;

public class DeviceInfo {
    private static String id;

    public static String getUniquePsuedoID() {
        return s.I(AppInstanceHolder.INSTANCE.getApplication());
    }
}
