package app.billing.impl;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import timber.log.Timber;

/**
 * Second step of the purchases query: adds the subscriptions to the in-app purchases already
 * found and hands the whole list to the manager.
 */
public final class SubscriptionsQueryListener implements PurchasesResponseListener {

  public final BillingManager manager;
  public final long startTime;
  public final List<Purchase> result;

  public SubscriptionsQueryListener(BillingManager manager, long startTime, List<Purchase> result) {
    this.manager = manager;
    this.startTime = startTime;
    this.result = result;
  }

  @Override
  public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
    Timber.i("Querying subscriptions elapsed time: " + (System.currentTimeMillis() - startTime) + "ms");
    if (billingResult.getResponseCode() == 0 && purchases != null) {
      result.addAll(purchases);
    } else {
      Timber.w("Got an error response trying to query subscription purchases: " + billingResult.getResponseCode());
    }
    manager.handleQueryResult(billingResult.getResponseCode(), result);
  }
}
