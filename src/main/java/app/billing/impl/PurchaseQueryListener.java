/*
 * Handles the result of a purchases query and decides whether to chain a subscriptions query.
 * Purchases are copied only when the response code is 0 (OK). The billing client is then asked
 * whether subscriptions are supported. If they are, the list and start time go to a
 * SubscriptionsQueryListener; otherwise the list goes straight to the manager's handleQueryResult.
 */
package app.billing.impl;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public final class PurchaseQueryListener implements  PurchasesResponseListener {

	public final PurchaseQueryTask callback;
	public final long startTime;

	public PurchaseQueryListener(PurchaseQueryTask callback, long startTime) {
		this.callback = callback;
		this.startTime = startTime;
	}

	 public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases){
        PurchaseQueryTask task = callback;

        long startTime = this.startTime;
        List<Purchase> result = new ArrayList();
        // On any other code the list stays empty, but the subscription support check below still
        // runs.
        if (billingResult.getResponseCode() == 0) {
            result.addAll(purchases);
        }
        // Subscription support check of the billing client
        BillingClient billingClient = task.manager.billingClient;
        int billingResponseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode();
        if (billingResponseCode != 0) {
            Timber.w("areSubscriptionsSupported() got an error response: " + billingResponseCode, new Object[0]);
        }
        if (billingResponseCode == 0) {
            // The list and start time travel with the subscriptions query, so nothing is reported
            // to the manager on this path.
            task.manager.billingClient.queryPurchasesAsync("subs", new SubscriptionsQueryListener(task.manager,startTime, result));

        } else {
            if (billingResult.getResponseCode() == 0) {
                Timber.i("Skipped subscription purchases query since they are not supported", new Object[0]);
            } else {
                Timber.w(new StringBuilder("queryPurchases() got an error response code: ").append(billingResult.getResponseCode()).toString(), new Object[0]);
            }
            // Elapsed time counts from startTime: started at 1000 and logged at 1350, it prints
            // 350ms.
            Timber.i(new StringBuilder("Querying purchases elapsed time: ").append(System.currentTimeMillis() - startTime).append("ms").toString(), new Object[0]);
             // The code reported is the first query's, not the support check's.
             task.manager.handleQueryResult(billingResult.getResponseCode(), result);
        }
    }
}
