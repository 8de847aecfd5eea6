package com.longtailvideo.jwplayer.license.validation;

/** Stand-in for the JW Player SDK licence editions (SDK not served); INVALID is the edition of a key that does not verify. */
public enum LicenseEdition {
    ENTERPRISE,
    UNLIMITED,
    LEGACY_ADS,
    TRIAL,
    DEVELOPER,
    INVALID
}
