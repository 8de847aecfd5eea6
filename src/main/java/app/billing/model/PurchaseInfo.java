/*
 * Immutable record of one purchase as reported to BillingUpdatesListener: SKU, time, token, order
 * id, source label and the library object it came from.
 */
package app.billing.model;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseInfo {
    public final String sku;
    /**
     * purchaseTime is primitive, so unlike the other fields it is not passed to Intrinsics.checkNotNullParameter.
     */
    public final long purchaseTime;
    public final String purchaseToken;
    public final String orderId;
    /**
     * BillingManager always sets this to the label Google Play.
     */
    public final String affiliation;
    /**
     * BillingManager stores the library Purchase here, so callers can reach data not copied into
     * the other fields.
     */
    public final Object originalModel;

    public PurchaseInfo(String sku, long purchaseTime,
                        String purchaseToken, String orderId, String affiliation, Object originalModel) {
        // Each reference argument is null-checked first, so a missing token, order id or label
        // fails construction.
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(affiliation, "affiliation");
        Intrinsics.checkNotNullParameter(originalModel, "originalModel");

        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.affiliation = affiliation;
        this.originalModel = originalModel;
    }
}
