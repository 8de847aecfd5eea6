package app.billing.impl;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import timber.log.Timber;

/**
 * Receives the details of the SKU to buy and opens the store's purchase flow for it. When an old
 * subscription token is held, the new subscription replaces it.
 */
public final class OldSkuTokenHolder implements SkuDetailsResponseListener {

  public final BillingManager manager;
  public final String oldSku;

  public OldSkuTokenHolder(BillingManager manager, String oldSku) {
    this.manager = manager;
    this.oldSku = oldSku;
  }

  @Override
  public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
    if (billingResult.getResponseCode() != 0 || list == null || list.isEmpty()) {
      Timber.w("No SKU details to purchase, response code: " + billingResult.getResponseCode());
      return;
    }
    BillingFlowParams.Builder params = BillingFlowParams.newBuilder().setSkuDetails(list.get(0));
    if (oldSku != null && !oldSku.isEmpty()) {
      params.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
          .setOldSkuPurchaseToken(oldSku)
          .build());
    }
    manager.billingClient.launchBillingFlow(manager.activity, params.build());
  }
}
