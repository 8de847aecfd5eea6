package app.locale;

import java.util.Locale;

public interface TargetHardcodedValues {

    final class LocaleHolder {
        public LocaleHolder() {
        }
        public static final LocaleHolder INSTANCE = new LocaleHolder();

        static {
            new Locale("fr", "CH");
        }
    }

    String getSiteName();

    String getUpperCaseSiteName();

    String getKey(boolean debuggable);

    String getEncryptedData(boolean debuggable);

    // The paywall values below are not part of this build's site settings: none is set here, so
    // the remote config values (or nothing) are used.
    default String getPaywallSecret(boolean igr) {
        return "";
    }

    default String getPaywallKey(boolean igr) {
        return "";
    }

    default String getPaywallServiceId() {
        return "";
    }

    default String getPaywallCampaignId() {
        return "";
    }

    // Loads LocaleHolder when the interface is initialized
    boolean initialized = initialize();

    /**
     * Reading INSTANCE forces LocaleHolder's static block to run. It always returns true.
     */
    static boolean initialize() {
        LocaleHolder holder = LocaleHolder.INSTANCE;
        return true;
    }
}
