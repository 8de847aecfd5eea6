/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.license;

import com.longtailvideo.jwplayer.license.validation.LicenseEdition;

/** The licence edition, key and expiry the web player reported; nothing reads them, so it keeps none, and it validates nothing. */
public final class LicenseInfo {
    public LicenseInfo(LicenseEdition edition, String key, long expirationMillis) {
    }
}
