/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.license;

import com.longtailvideo.jwplayer.license.validation.LicenseEdition;

/** The licence edition, key and expiry the web player reported; a record only, it validates nothing. */
public final class LicenseInfo {
    private final LicenseEdition edition;
    private final String key;
    private final long expirationMillis;

    public LicenseInfo(LicenseEdition edition, String key, long expirationMillis) {
        this.edition = edition;
        this.key = key;
        this.expirationMillis = expirationMillis;
    }
}
