package app.billing.impl;

import e.b.a.a.k_2;
import e.b.a.a.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends one SKU details request for the given SKUs and type. The result goes to
 * skuDetailsListener.
 */
public class SkuQueryTask implements Runnable {

  public final BillingManager manager;
  public final List skus;
  public final String skuType;
  public final l_2 skuDetailsListener;

  public SkuQueryTask(BillingManager manager, List skus, String skuTypes, l_2 skuDetailsListener) {
    this.manager = manager;
    this.skus = skus;
    skuType = skuTypes;
    this.skuDetailsListener = skuDetailsListener;
  }
  @Override
  public void run() {
    q.a.a.d.a("onSkuDetailsResponse async ");
    ArrayList skuList = new ArrayList<> (skus);
    // A null type is rejected when the task runs, not when it is constructed.
    if (skuType == null) {
      throw new IllegalArgumentException("SKU type must be set");
    }
    k_2 request = new k_2();
    request.a = skuType;
    request.b = skuList;

    manager.billingClient.c(request, skuDetailsListener);
  }
}
