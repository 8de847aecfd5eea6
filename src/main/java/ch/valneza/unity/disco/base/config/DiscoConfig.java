/*
 * Groups string keys for offers, purchase, register, login and closing the overlay.
 */
package ch.valneza.unity.disco.base.config;

public class DiscoConfig {

    /**
     * These are static but not final, so they are read at run time instead of being inlined as
     * constants.
     */
    public static String INAPP_OFFERS = "inapp-offers";
    public static String INAPP_OFFERS_SECOND = "inapp_offers";
    public static String INAPP_PURCHASE = "inapp-purchase";
    public static String DEEP_LINK_REGISTER = "register";
    public static String DEEP_LINK_LOGIN = "login";
    public static String CLOSE_OVERLAY = "close_overlay";

}
