package ch.valneza.unity.location.misc;

import android.content.Context;
import android.location.Address;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

import kotlin.Pair;

import timber.log.Timber;

public class LocationUtils {

    /**
     * Returns the first available zip code and the locality of the last inspected address.
     */
    public static Pair<String, String> getZipFromListOfAddress(List<Address> addresses) {
        String zipCode = "";
        String cityCode = "";
        // Set once any inspected address reports Zurich as its locality, in either spelling; it
        // stays true even if later addresses differ.
        boolean isInZurich = false;
        if (addresses != null && addresses.size() > 0) {
            for (Address address : addresses) {
                // Null entries are skipped, so they never overwrite cityCode.
                if (address == null) {
                    continue;
                }

                // Overwritten on each non-null address, so the returned city is the one from the
                // address where the loop stopped, or the last one if no zip was found.
                cityCode = address.getLocality();
                if ("Zurich".equals(cityCode) || "Zürich".equals(cityCode)){
                    isInZurich = true;
                }
                //NOW EVEN IF CITY IS NOT ZURICH IF IT HAS ZIP - THEN PROCESS FURTHER
                if (!TextUtils.isEmpty(address.getPostalCode())) {
                    zipCode = address.getPostalCode();
                    Timber.d("City: " + address.getLocality() + " Zip: " + zipCode);
                    // Stops at the first non-empty postal code, so later addresses never replace
                    // it.
                    break;
                }

            }

            // no zip found but the city is Zurich: fall back to a default Zurich zip
            if (TextUtils.isEmpty(zipCode) && isInZurich) {
                // Example: the addresses have no postal code but one has locality "Zürich", giving
                // ("8001", last locality).
                zipCode = "8001";
            }
            return new Pair<>(zipCode, cityCode);
        } else {
            Timber.d("No addresses found");
            // A null or empty list yields two empty strings rather than null.
            return new Pair<>("", "");
        }

    }

    public static boolean isLocationEnabled(Context context) {
        try {
            final int locationSettings = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            // Any mode other than off counts as enabled.
            return locationSettings != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException ex) {
            // A missing setting is treated as location disabled.
            ex.printStackTrace();
            return false;
        }
    }
}
