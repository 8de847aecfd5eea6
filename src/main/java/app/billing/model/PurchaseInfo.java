package app.billing.model;

import i.s.b.o_2;

/**
 * Immutable purchase record. originalModel keeps the source object, which BillingManager sets to
 * the Purchase.
 */
public final class PurchaseInfo {
    public final String sku;
    /**
     * purchaseTime is primitive, so unlike the other fields it is not passed to o_2.e.
     */
    public final long purchaseTime;
    public final String purchaseToken;
    public final String orderId;
    public final String affiliation;
    public final Object originalModel;

    public PurchaseInfo(String sku, long purchaseTime,
                        String purchaseToken, String orderId, String affiliation, Object originalModel) {
        o_2.e(sku, "sku");
        o_2.e(purchaseToken, "purchaseToken");
        o_2.e(orderId, "orderId");
        o_2.e(affiliation, "affiliation");
        o_2.e(originalModel, "originalModel");

        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.affiliation = affiliation;
        this.originalModel = originalModel;
    }
}
