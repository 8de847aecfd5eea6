package ch.valneza.unity.inapp.domain.billing;

/**
 * The billing SKUs for various purchases available in the app.
 */
public final class BillingConstants {
    private BillingConstants() {

    }
    /**
     * Product ids for the one-day and monthly purchases.
     */
    public static final String SKU_DAY_PASS = "daypass";
    public static final String SKU_MONTHLY_OTHER = "monthly";

}
