package com.longtailvideo.jwplayer.license.validation;

/**
 * Indicates a specific licensable product/feature within the player.
 * For many editions, licensing may be controlled per-product.
 */
public enum LicenseFeature {
    /**
     * Each constant needs an entry in LicenseChecker.editionsByProduct.
     */
    SETUP,
    CASTING,
    ADS,
    DRM,
    RECOMMENDATIONS,
    IMA_DAI
}
