package ch.valneza.unity.disco.base.misc.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import ch.valneza.unity.domain.misc.app.AppInstanceHolder;

import java.util.UUID;

public class DeviceInfo {
    private static String id;

    /**
     * The context comes from AppInstanceHolder. A null application still yields an id, just
     * without the ANDROID_ID.
     */
    public static String getUniquePsuedoID() {
        return getUniquePsuedoID(AppInstanceHolder.INSTANCE.getApplication());
    }

    /**
     * Builds the id once per process from device properties and the serial, or the ANDROID_ID
     * where the serial cannot be read, and keeps it in id. The same device gives the same id.
     */
    private static synchronized String getUniquePsuedoID(Context context) {
        if (id != null) {
            return id;
        }
        // Each digit is a property length mod 10, so the prefix is always 9 characters.
        String devIdShort = "35"
                + (Build.BOARD.length() % 10)
                + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10)
                + (Build.DEVICE.length() % 10)
                + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10);
        String serial = null;
        try {
            // The serial is read by reflection. A missing field, or a null value whose toString
            // throws, lands in the catch and falls through to the ANDROID_ID.
            serial = Build.class.getField("SERIAL").get(null).toString();
        } catch (Exception ignored) {
            // falls back to the ANDROID_ID below
        }
        if (serial == null || serial.isEmpty() || Build.UNKNOWN.equals(serial)) {
            serial = context != null
                    ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                    : null;
        }
        if (serial == null) {
            // Devices with neither a serial nor an ANDROID_ID share this value, so their ids
            // differ only by the 9-character prefix.
            serial = "serial";
        }
        // Each half is a 32-bit String hash widened to a long, so -1 becomes 0xFFFFFFFFFFFFFFFF.
        // Each half therefore carries only 32 bits of variation.
        id = new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
        return id;
    }
}
