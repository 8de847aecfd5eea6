package app.billing.impl;

import app.billing.model.MswProductInfo;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns the store's SKU details into product infos (SKU, price, currency) for the callback. A
 * failed query calls nothing.
 */
public final class SkuDetailsListenerAdapter implements SkuDetailsResponseListener {

  public final Function1<? super List<MswProductInfo>, Unit> callback;

  public SkuDetailsListenerAdapter(Function1<? super List<MswProductInfo>, Unit> callback) {
    this.callback = callback;
  }

  @Override
  public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
    if (billingResult.getResponseCode() != 0 || list == null) {
      return;
    }
    List<MswProductInfo> infos = new ArrayList<>();
    for (SkuDetails details : list) {
      infos.add(new MswProductInfo(details.getSku(), details.getPrice(), details.getPriceCurrencyCode()));
    }
    callback.invoke(infos);
  }
}
