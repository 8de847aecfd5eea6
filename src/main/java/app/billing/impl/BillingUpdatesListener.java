/*
 * Callbacks BillingManager uses to report setup, consume results and verified purchases.
 */
package app.billing.impl;

import app.billing.model.PurchaseInfo;

import java.util.List;

public interface BillingUpdatesListener {
  void onBillingClientSetupFinished();
  void onConsumeFinished(String token, int result);
  void onPurchasesUpdated(List<PurchaseInfo> purchases);
}
