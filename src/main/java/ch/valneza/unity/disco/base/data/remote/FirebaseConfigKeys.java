/*
 * Gathers the string keys under which configuration values are looked up, covering paywall,
 * customer card, onboarding, analytics, ad unit, overlay timing, search and support email
 * settings; the class has no logic and needs no instance, since every member is static.
 */
package ch.valneza.unity.disco.base.data.remote;

public class FirebaseConfigKeys {
    public static final String
            CUSTOMER_CARD_OFFERS_PAGE_LINK = "customerCardOffersPageLink",
            PAYWALL_REMOVE_EMPTY_OVERLAY = "paywall_remove_empty_overlay";

    public static final String
            PAYWALL_APP_ID = "PaywallAppID",
            MELSADEX_CONFIG_URL_ANDROID = "MelsadexConfigUrlAndroid",
            CUSTOMER_CARD_NAME = "customerCardName",
            FORM_SUBMIT_DOMAINS_TO_OPEN_INTERNAL_BROWSER = "form_submit_domains_to_open_internalBrowser",
            ABO_ONBOARDING_KEY = "fresh_abo_onboarding",
            ABO_ONBOARDING_NUMERIC = "fresh_abo_onboarding_numeric_android",
            PAYWALL_CAMPAIGN_ID = "PaywallCampaignID",
            PARSELY_ID = "ParselyID",
            PARSELY_STAGING_ID = "Parsely_Staging_ID",
            PAYWALL_SERVICE_ID = "paywallServiceID",
            PAYWALL_STATUS = "paywallStatus";

    public static final String
            ANDROID_PAYWALL_KEY = "AndroidPaywallKey",
            ANDROID_PAYWALL_SECRET = "AndroidPaywallSecret",
            FIREBASE_AD_UNITS_KEY = "AdUnitConfig",
            REGISTRATION_OVERLAY_FRONT_DELAY = "registrationOverlayFrontDelay";


    /**
     * Unlike the other keys these three are not final, so any code can assign them, and every
     * later reader sees the last value stored.
     */
    public static String
            KEY_EMAIL = "SupportEmail",
            KEY_EMAIL_CC = "SupportEmailCC",
            KEY_EMAIL_BCC = "SupportEmailBCC";

    public static final String SEARCH_ACTIVE = "SearchActive";
    public static final String LEGACY = "Legacy";
    public static final String APNSRECEIVER_MANAGER_CALL_ON_EACH_START = "APNSReceiverManagerCallOnEachStart";
    public static final String SHOW_BUNDLES_IN_ALL_SECTIONS = "ShowBundlesInAllSections";

}
