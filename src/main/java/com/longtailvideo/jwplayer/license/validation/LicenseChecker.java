/*
 * Decides which license editions may use each feature and logs errors when a key's edition or
 * expiry does not fit. A static table maps features to editions. isEditionAllowed reads that
 * table, and checkEdition and checkSetupLicense wrap it with error logging through localized
 * strings. requiredProducts inspects a player config to list the features it needs, so callers can
 * check each one against the edition.
 */
package com.longtailvideo.jwplayer.license.validation;

import android.content.Context;
import android.util.Log;

import com.longtailvideo.jwplayer.common.R;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.media.ads.dai.ImaDaiAdvertising;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.HashMap;
import java.util.LinkedList;

/* Provides methods to verify licensing logic and report errors to the user when invalid. */
public final class LicenseChecker {

    // For a given product, list all the license editions that can support it.
    public static final HashMap<LicenseFeature, LicenseEdition[]> editionsByProduct;
    static {
        editionsByProduct = new HashMap<>();
        // Every current enum value lands in one case, and all of them share the same edition list.
        for(LicenseFeature product : LicenseFeature.values()){
            switch (product){
                case ADS:
                case CASTING:
                case DRM:
                case IMA_DAI:
                case RECOMMENDATIONS:
                case SETUP:
                    editionsByProduct.put(product, new LicenseEdition[]{LicenseEdition.ENTERPRISE, LicenseEdition.UNLIMITED, LicenseEdition.LEGACY_ADS, LicenseEdition.TRIAL, LicenseEdition.DEVELOPER});
                    break;

            }
        }
    }

    public static boolean isEditionAllowed(LicenseFeature feature, LicenseEdition edition) {
        // Matches editions by reference, which is exact for enum constants; the order of the array
        // does not matter.
        LicenseEdition[] editions = editionsByProduct.get(feature);
        for(LicenseEdition e : editions){
            if(e==edition)
                return true;
        }
        return false;
    }

    public static boolean checkEdition( Context context, LicenseFeature feature, LicenseEdition edition){
        boolean allowed = isEditionAllowed(feature, edition);

        // Only logs the error; the caller decides what to do with the false result.
        if(!allowed)
            Log.e("LICENSE ERROR", context.getString(R.string.invalid_key_edition, edition));

        return allowed;
    }

    public static void checkSetupLicense(Context context, LicenseEdition edition, long exp) {
        boolean editionCheck = isEditionAllowed(LicenseFeature.SETUP, edition);
        // An edition failure is logged but does not stop the expiry checks below.
        if(!editionCheck)
            Log.e("LICENSE ERROR", context.getString(R.string.license_edition_not_valid_for_player, edition));
        
        // An INVALID edition with a positive expiry is reported as expired, and the return skips
        // the expiration-not-supported message.
        if(edition==LicenseEdition.INVALID && exp>0){
            Log.e("LICENSE ERROR", context.getString(R.string.license_has_expired));
            return;
        }
        // For example, ENTERPRISE with exp 5 logs this error while TRIAL with exp 5 logs nothing
        // here; an exp of zero or less skips both expiry checks.
        if(!(edition==LicenseEdition.TRIAL || edition==LicenseEdition.DEVELOPER) && exp>0){//Other editions with expirations are not supported.
            Log.e("LICENSE ERROR", context.getString(R.string.license_contains_expiration));
        }
    }

    public static LicenseFeature[] requiredProducts(PlayerConfig pc) {
        LinkedList<LicenseFeature> products = new LinkedList<>();

        if (pc.usesAdvertising()){
            products.add(LicenseFeature.ADS);
        }
        if (pc.usesDrm()){
            products.add(LicenseFeature.DRM);
        }

        boolean addedIMADAI = false;//Only need to add once, in case of multiple ways to get DAI.
        if(pc.getAdvertising()!=null && pc.getAdvertising() instanceof ImaDaiAdvertising){
            addedIMADAI = true;
            products.add(LicenseFeature.IMA_DAI);
        }

        // Playlist items are scanned only when the advertising block did not already add IMA_DAI,
        // and the break stops at the first item with DAI settings.
        if(!addedIMADAI && pc.getPlaylist()!=null){
            for(PlaylistItem item : pc.getPlaylist()){
                if(item.getImaDaiSettings()!=null){
                    products.add(LicenseFeature.IMA_DAI);
                    break;
                }
            }
        }

        // The array keeps the order of the checks: ADS, DRM, then IMA_DAI, each at most once.
        return products.toArray(new LicenseFeature[products.size()]);
    }
}
