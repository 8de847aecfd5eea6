/*
 * Packs one purchase into the nested Bundle layout of a Firebase Analytics purchase event. An
 * inner item Bundle goes into a one-element ITEMS list, and the transaction-level keys sit on the
 * outer Bundle, which is what generateTrackingBundle returns.
 */
package ch.valneza.unity.disco.base.model;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class EcommerceTrackingModel {

    public String productId;
    public String itemName;
    public String transactionId;
    public Double price;
    public boolean isDayPass;
    public Long purchaseTime;
    public String affiliation;
    public String priceCurrencyCode;

    public EcommerceTrackingModel(String productId, String itemName, String transactionId, Long purchaseTime,
                                  Double price, boolean isDayPass, String affiliation, String priceCurrencyCode) {
        this.productId = productId;
        this.itemName = itemName;
        this.transactionId = transactionId;
        this.price = price;
        this.isDayPass = isDayPass;
        this.purchaseTime = purchaseTime;
        this.affiliation = affiliation;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    /**
     * The currency falls back to "CHF" when priceCurrencyCode is null. The fallback is applied to
     * both the inner and the outer Bundle so they always agree. Quantity is fixed at 1, so VALUE
     * equals the item PRICE: a price of 9.5 yields PRICE 9.5 and VALUE 9.5.
     */
    public Bundle generateTrackingBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, priceCurrencyCode!=null? priceCurrencyCode : "CHF");
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
        ArrayList<Bundle> params = new ArrayList<>();
        params.add(bundle);
        Bundle realParams = new Bundle();
        realParams.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, params);
        realParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        realParams.putString(FirebaseAnalytics.Param.AFFILIATION, affiliation);
        realParams.putDouble(FirebaseAnalytics.Param.VALUE, price);
        realParams.putString(FirebaseAnalytics.Param.CURRENCY, priceCurrencyCode!=null? priceCurrencyCode : "CHF");
        // A custom key outside the FirebaseAnalytics.Param constants, set to "abonnement" for
        // every purchase.
        realParams.putString("ecommerce_purchase", "abonnement");
        return realParams;
    }
}
