/*
 * Runnable that requests SKU details for a fixed list and type and sends the reply to the listener
 * it was built with. BillingManager runs it directly or after setup.
 */
package app.billing.impl;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class SkuQueryTask implements Runnable {

  public final BillingManager manager;
  public final List skus;
  public final String skuType;
  public final SkuDetailsResponseListener skuDetailsListener;

  public SkuQueryTask(BillingManager manager, List skus, String skuTypes, SkuDetailsResponseListener skuDetailsListener) {
    this.manager = manager;
    this.skus = skus;
    skuType = skuTypes;
    this.skuDetailsListener = skuDetailsListener;
  }
  @Override
  public void run() {
    Timber.d("onSkuDetailsResponse async ");
    // The list is copied when run, not when built, so changes made to it before run are included.
    ArrayList skuList = new ArrayList<> (skus);
    // A null type fails only when the task runs, not at construction.
    if (skuType == null) {
      throw new IllegalArgumentException("SKU type must be set");
    }
    SkuDetailsParams request = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skuList).build();

    manager.billingClient.querySkuDetailsAsync(request, skuDetailsListener);
  }
}
