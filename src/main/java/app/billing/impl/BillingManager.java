/*
 * Wraps the Play billing client: it connects to the billing service, queries in-app purchases and
 * SKU details, and reports verified purchases to a BillingUpdatesListener. Work that needs a
 * connection is wrapped in a Runnable. That Runnable runs at once when setupComplete is true, or
 * is handed to startSetup to run after a successful connection. Purchase lists from live updates
 * and from purchase queries both pass through purchasesListener. It keeps only signature-checked,
 * completed purchases in verifiedPurchases and converts them to PurchaseInfo. Consume and
 * acknowledge calls go straight to the client, and destroy ends the connection and clears the
 * client reference.
 */
package app.billing.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import app.billing.model.MswProductInfo;
import app.billing.model.PurchaseInfo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public class BillingManager implements BillingApi {

  /**
   * Static, so every instance shares one key and each constructor call overwrites it;
   * verifySignature throws while it still holds the placeholder text.
   */
  public static String publicKey = "CONSTRUCT_YOUR";

  public final Activity activity;
  public final BillingUpdatesListener updatesListener;
  /**
   * Holds purchases that passed verifySignature and are in the purchased state. Only
   * handleQueryResult clears it, so live updates add to what earlier updates kept.
   */
  public final List<Purchase> verifiedPurchases = new ArrayList<>();
  public BillingClient billingClient;
  public boolean setupComplete;
  public Set<String> tokens;
  /**
   * Response code of the latest setup attempt; -1 until the first attempt finishes.
   */
  public int lastSetupResponseCode = -1;

  public final PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
      // Code 0 is success and 1 is a user cancel; any other code is only logged, and the listener
      // is not called for 1 or others.
      switch (billingResult.getResponseCode()) {
        case 0:
          if (list != null) {
            for (Purchase purchase : list) {
              handlePurchase(purchase);
            }
          }
          // The listener always gets the whole verified list, not just this update's purchases;
          // for example, a query returning three purchases, one of them pending, reports two
          // entries.
          List<PurchaseInfo> purchaseInfos = new ArrayList<>();
          for (Purchase verifiedPurchase : verifiedPurchases) {
            // Only the first SKU of each purchase is reported; a purchase with no SKUs is left out
            // of the report but stays in verifiedPurchases.
            if (verifiedPurchase.getSkus().size() == 0) {
              continue;
            }
            purchaseInfos.add(new PurchaseInfo(
                verifiedPurchase.getSkus().get(0),
                verifiedPurchase.getPurchaseTime(),
                verifiedPurchase.getPurchaseToken(),
                verifiedPurchase.getOrderId(),
                "Google Play",
                verifiedPurchase
            ));
          }
          updatesListener.onPurchasesUpdated(purchaseInfos);
          break;

        case 1:
          Timber.i("onPurchasesUpdated() - user cancelled the purchase flow - skipping");
          break;
        default:
          Timber.w("onPurchasesUpdated() got unknown resultCode: " + billingResult.getResponseCode());
      }
    }
  };

  public BillingManager(Activity activity, final BillingUpdatesListener listener, String appKey) {
    Timber.d("Creating Billing client.");
    this.activity = activity;
    publicKey = appKey;
    updatesListener = listener;

    if (activity == null) {
      throw new IllegalArgumentException("Please provide a valid Context.");
    }

    // Pending purchases are enabled, and every purchase update from the library is delivered to
    // purchasesListener.
    billingClient = BillingClient.newBuilder(activity)
        .enablePendingPurchases()
        .setListener(purchasesListener)
        .build();

    Timber.d("Starting setup.");
    // Once connected, notifies the listener that setup finished and then loads existing purchases.
    startSetup(new Runnable() {
      @Override
      public void run() {
        updatesListener.onBillingClientSetupFinished();
        Runnable queryToExecute = new PurchaseQueryTask(BillingManager.this);
        if (setupComplete) {
          queryToExecute.run();
        } else {
          startSetup(queryToExecute);
        }
      }
    });
  }

  @Override
  public void launchPurchaseFlow(
      final String skuId,
      String oldSku,
      final String billingType
  ) {
    // Queries details for the single requested SKU with the given billing type and hands them to
    // OldSkuTokenHolder together with oldSku; the query waits for setup if the client is not
    // connected yet.
    Runnable executeOnSuccess = new Runnable() {
      @Override
      public void run() {
        ArrayList<String> skuList = new ArrayList<> ();
        skuList.add(skuId);
        SkuDetailsResponseListener listener = new OldSkuTokenHolder(BillingManager.this, oldSku);
        Runnable queryRequest = new SkuQueryTask(BillingManager.this, skuList, billingType, listener);
        if (setupComplete) {
          queryRequest.run();
        } else {
          startSetup(queryRequest);
        }
      }
    };

    Timber.d("Launching in-app purchase flow. Replace old SKU? " + (oldSku != null));
    // Runs on the caller's thread; only the SKU details request itself is asynchronous.
    executeOnSuccess.run();
  }

  private void handlePurchase(Purchase purchase) {
    // purchase state 4 marks a pending purchase; only completed ones are kept
    if (verifySignature(purchase) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
      Timber.d("Got a verified purchase: " + purchase);
      verifiedPurchases.add(purchase);
    } else {
      Timber.i("Got a purchase: " + purchase + "; but signature is bad. Skipping...");
    }
  }

  /**
   * A non-zero code or a destroyed client leaves verifiedPurchases untouched; otherwise the list
   * is rebuilt from scratch from the query reply.
   */
  public final void handleQueryResult(int responseCode, List<Purchase> purchases) {
    if (responseCode != 0 || billingClient == null) {
      Timber.w(
          "Billing client was null or result code (" + responseCode + ") was bad - quitting"
      );
      return;
    }

    Timber.d("Query inventory was successful.");
    verifiedPurchases.clear();
    // Wraps the reply in a synthetic success result so it follows the same path as live updates.
    BillingResult result = BillingResult.newBuilder().setResponseCode(0).setDebugMessage("").build();
    purchasesListener.onPurchasesUpdated(result, purchases);
  }

  @Override
  public void querySkuDetails(
      boolean isSubscription,
      List<String> skuList,
      Function1<? super List<MswProductInfo>, Unit> callback
  ) {
    // An empty list returns without ever invoking callback.
    if (skuList.isEmpty()) {
      return;
    }
    // Maps the flag to the library's SKU types, subs or inapp; results reach callback through
    // SkuDetailsListenerAdapter.
    String type = isSubscription ? "subs" : "inapp";
    ArrayList<String> skuIds = new ArrayList<> (skuList);
    SkuDetailsParams request = SkuDetailsParams.newBuilder().setType(type).setSkusList(skuIds).build();

    billingClient.querySkuDetailsAsync(request, new SkuDetailsListenerAdapter(callback));
  }

  public void startSetup(final Runnable executeOnSuccess) {
    BillingClient clientRef = billingClient;
    BillingClientStateListener listener = new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(BillingResult billingResult) {
        Timber.d("Setup finished. Response code: " + billingResult.getResponseCode());
        // Only code 0 marks setup complete and runs the pending work; on any other code the work
        // is dropped and setupComplete keeps its old value.
        if (billingResult.getResponseCode() == 0) {
          setupComplete = true;
          if (executeOnSuccess != null) {
            executeOnSuccess.run();
          }
        }
        // Assigned after executeOnSuccess runs, so that work still sees the previous code.
        lastSetupResponseCode = billingResult.getResponseCode();
      }

      @Override
      public void onBillingServiceDisconnected() {
      }
    };
    // Connects to the Play Store billing service unless already connected, connecting or closed
    clientRef.startConnection(listener);
  }

  /**
   * Only an IOException becomes false; the placeholder check throws a RuntimeException that
   * propagates out through handlePurchase.
   */
  private boolean verifySignature(Purchase purchase) {
    String signedData = purchase.getOriginalJson();
    String signature = purchase.getSignature();

    try {
      if (publicKey.contains("CONSTRUCT_YOUR")) {
        throw new RuntimeException("Please update your app's public key at: " + "BASE_64_ENCODED_PUBLIC_KEY");
      }
      return Security.verifyPurchase(publicKey, signedData, signature);
    } catch (IOException e) {
      String message = "Got an exception trying to validate a purchase: " + e;
      Timber.e(message);
      return false;
    }
  }

  @Override
  public void queryPurchases() {
    // Runs the purchase query now when connected, otherwise after a successful setup.
    Runnable queryToExecute = new PurchaseQueryTask(this);
    if (setupComplete) {
      queryToExecute.run();
    } else {
      startSetup(queryToExecute);
    }
  }

  @Override
  public void consumeAsync(final String purchaseToken) {
    // With no client, returns silently and onConsumeFinished is not called.
    if (billingClient == null) {
      return;
    }
    ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
    // Forwards the token the library returns, together with its response code, to the listener.
    billingClient.consumeAsync(params, (billingResult, token) ->
        updatesListener.onConsumeFinished(token, billingResult.getResponseCode()));
  }

  @Override
  public void acknowledgePurchase(Purchase purchase) {
    // A null client, a null purchase or an already acknowledged purchase is skipped; the
    // acknowledgement result is only logged.
    if (billingClient == null || purchase == null || purchase.isAcknowledged()) {
      return;
    }
    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
        .setPurchaseToken(purchase.getPurchaseToken()).build();
    billingClient.acknowledgePurchase(params, billingResult ->
        Timber.d("Acknowledge finished. Response code: " + billingResult.getResponseCode()));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Billing library 4 delivers purchase results to purchasesListener; nothing arrives here.
  }

  @Override
  public void destroy() {
    Timber.d("Destroying the manager.");
    // Only a ready client is ended and cleared, otherwise the reference is kept; once it is
    // cleared, PurchaseQueryTask, handleQueryResult and consumeAsync return early.
    if (billingClient != null && billingClient.isReady()) {
      billingClient.endConnection();
      billingClient = null;
    }
  }

}
