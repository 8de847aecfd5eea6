package app.billing.impl;

import android.content.Intent;

import app.billing.model.MswProductInfo;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the in-app layer asks of the billing client wrapper: start a purchase, look up product
 * prices, re-read the owned purchases, consume a one-day pass, acknowledge a subscription and
 * release the connection.
 */
public interface BillingApi {
  void launchPurchaseFlow(String skuId, String oldSku, String billingType);

  void querySkuDetails(boolean isSubscription, List<String> skuList,
      Function1<? super List<MswProductInfo>, Unit> callback);

  void queryPurchases();

  void consumeAsync(String purchaseToken);

  void acknowledgePurchase(Purchase purchase);

  void onActivityResult(int requestCode, int resultCode, Intent data);

  void destroy();
}
