/*
 * Static helpers for in-app billing: two builders turn fixed JSON into a billing Purchase wrapped
 * in PurchaseInfo, and a parser turns a formatted price string into a double.
 */
package ch.valneza.unity.inapp.misc.utils;

import com.android.billingclient.api.Purchase;

import app.billing.model.PurchaseInfo;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;

import timber.log.Timber;

public class InAppPurchasesUtils {
    public static PurchaseInfo getFakeDailyPurchase() {
        try {
            Purchase purchase = new Purchase("{\"orderId\":\"GPA.0000-0000-0000-00001\",\"packageName\":\"com.example.newsapp\",\"productId\":\"newspaper.daypass.24h\",\"purchaseTime\":1531484954865,\"purchaseState\":0,\"purchaseToken\":\"PURCHASE_TOKEN_PLACEHOLDER\"}", "");
            // Uses the first SKU the Purchase reports from its JSON, falling back to an empty
            // string when there is none.
            String firstSku = CollectionsKt.firstOrNull(purchase.getSkus());
            String sku = firstSku != null ? firstSku : "";
            return new PurchaseInfo(sku, purchase.getPurchaseTime(), purchase.getPurchaseToken(), purchase.getOrderId(), "Google Play", purchase);

        } catch (JSONException e) {
            Timber.e(e);
            // The JSON is fixed, so this path runs only if the Purchase constructor rejects it.
            // Callers then receive null.
            return null;
        }
    }


    public static PurchaseInfo getFakeSubscriptionPurchase() {
        try {
            Purchase purchase = new Purchase("{\"orderId\":\"GPA.0000-0000-0000-00002\",\"packageName\":\"com.example.newsapp\",\"productId\":\"newspaper.digitalbasic.monthly\",\"purchaseTime\":1531484954866,\"purchaseState\":0,\"purchaseToken\":\"PURCHASE_TOKEN_PLACEHOLDER\"}", "");
            String firstSku = CollectionsKt.firstOrNull(purchase.getSkus());
            String sku = firstSku != null ? firstSku : "";
            // The built purchase is not returned; this method always yields null.
            return new PurchaseInfo(sku, purchase.getPurchaseTime(), purchase.getPurchaseToken(), purchase.getOrderId(), "Google Play", purchase);

        } catch (JSONException e) {
            Timber.e(e);
        }

        // Reached only after a JSONException has been logged.
        return null;
    }


    public static double getPriceInDouble(String price, String currency) {
        String priceInString = "";
        try {
            String[] priceParts = price
                    .replace("-", "")
                    .replace(",", "")
                    .trim()
                    .split("\u00a0");

            for (String part : priceParts)
            {
                // Takes the first part that is not the currency code, wherever the code sits in
                // the string.
                if (!part.equals(currency))
                {
                    priceInString = part;
                    break;
                }
            }

            // If every part equalled the currency, priceInString is still empty and parsing
            // throws. The catch below then returns 0.
            return Double.parseDouble(priceInString);
        } catch (Throwable exception) {
            Timber.e(exception);
        }
        // A null price or an unparseable number also ends here, through the caught Throwable.
        return 0;
    }
}
