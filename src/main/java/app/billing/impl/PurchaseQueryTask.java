/*
 * Runnable that queries in-app purchases asynchronously and gives PurchaseQueryListener the reply
 * and the start time; with no client it does nothing.
 */
package app.billing.impl;

public class PurchaseQueryTask implements Runnable {

  public final BillingManager manager;

  public PurchaseQueryTask(BillingManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {

    long start = System.currentTimeMillis();
    if (manager.billingClient == null) {
      return;
    }

    manager.billingClient.queryPurchasesAsync("inapp", new PurchaseQueryListener(this, start));
  }
}
