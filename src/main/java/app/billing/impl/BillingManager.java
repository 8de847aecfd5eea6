package app.billing.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import c.b0.s;

import com.android.billingclient.api.Purchase;

import app.billing.model.ProductInfo;
import app.billing.model.PurchaseInfo;

import e.b.a.a.c_2;
import e.b.a.a.d_2;
import e.b.a.a.e_2;
import e.b.a.a.g_2;
import e.b.a.a.j_2;
import e.b.a.a.k_2;
import e.b.a.a.l_2;
import e.b.a.a.q_2;
import e.b.a.a.r_2;
import e.b.a.a.t;
import e.b.a.a.u;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Wraps the Play billing client: it connects, keeps only purchases that pass the signature check
 * and are not pending, and reports them to the listener.
 */
public class BillingManager implements BillingApi {

  /**
   * This is static and every constructor overwrites it, so the most recently created instance sets
   * the key for all instances. Verification refuses to run while it still holds this placeholder.
   */
  public static String publicKey = "CONSTRUCT_YOUR";

  public final Activity activity;
  public final BillingUpdatesListener updatesListener;
  public final List<Purchase> verifiedPurchases = new ArrayList<>();
  public c_2 billingClient;
  public boolean setupComplete;
  public Set<String> tokens;
  public int lastSetupResponseCode = -1;

  /**
   * 0 is success and 1 is user cancellation, which reports nothing. On success the whole
   * verifiedPurchases list is reported, not only this update's purchases, so the listener gets
   * everything verified so far.
   */
  public final j_2 purchasesListener = new j_2() {
    @Override
    public void a(g_2 billingResult, List<Purchase> list) {
      switch (billingResult.a) {
        case 0:
          if (list != null) {
            for (Purchase purchase : list) {
              handlePurchase(purchase);
            }
          }
          List<PurchaseInfo> purchaseInfos = new ArrayList<>();
          for (Purchase verifiedPurchase : verifiedPurchases) {
            // Purchases with no SKU are left out, and only the first SKU of each purchase is
            // reported.
            if (verifiedPurchase.d().size() == 0) {
              continue;
            }
            purchaseInfos.add(new PurchaseInfo(
                verifiedPurchase.d().get(0),
                verifiedPurchase.b(),
                verifiedPurchase.c(),
                verifiedPurchase.a(),
                "Google Play",
                verifiedPurchase
            ));
          }
          updatesListener.onPurchasesUpdated(purchaseInfos);
          break;

        case 1:
          q.a.a.d.g("onPurchasesUpdated() - user cancelled the purchase flow - skipping");
          break;
        default:
          q.a.a.d.j("onPurchasesUpdated() got unknown resultCode: " + billingResult.a);
      }
    }
  };

  public BillingManager(Activity activity, final BillingUpdatesListener listener, String appKey) {
    q.a.a.d.a("Creating Billing client.");
    this.activity = activity;
    // The key is assigned before the null check, so a null activity still replaces publicKey
    // before the exception is thrown.
    publicKey = appKey;
    updatesListener = listener;

    if (activity == null) {
      throw new IllegalArgumentException("Please provide a valid Context.");
    }

    billingClient = new d_2(
        null,
        true,
        activity,
        purchasesListener
    );

    q.a.a.d.a("Starting setup.");
    // This runs only after a successful connection. The listener hears that setup finished before
    // the in-app purchase query starts.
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

  public void launchPurchaseFlow(
      final String skuId,
      String oldSku,
      final String billingType
  ) {
    Runnable executeOnSuccess = new Runnable() {
      @Override
      public void run() {
        ArrayList<String> skuList = new ArrayList<> ();
        skuList.add(skuId);
        // The SKU details result goes to OldSkuTokenHolder along with oldSku, which may be null
        // when nothing is replaced.
        l_2 listener = new OldSkuTokenHolder(BillingManager.this, oldSku);
        Runnable queryRequest = new SkuQueryTask(BillingManager.this, skuList, billingType, listener);
        // Connects first if no connection has succeeded yet. The query then runs from the setup
        // callback.
        if (setupComplete) {
          queryRequest.run();
        } else {
          startSetup(queryRequest);
        }
      }
    };

    q.a.a.d.a("Launching in-app purchase flow. Replace old SKU? " + (oldSku != null));
    executeOnSuccess.run();
  }

  private void handlePurchase(Purchase purchase) {
    // purchase state 4 marks a pending purchase; only completed ones are kept
    if (verifySignature(purchase) && (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
      q.a.a.d.a("Got a verified purchase: " + purchase);
      verifiedPurchases.add(purchase);
    } else {
      q.a.a.d.g("Got a purchase: " + purchase + "; but signature is bad. Skipping...");
    }
  }

  public final void handleQueryResult(int responseCode, List<Purchase> purchases) {
    // A failed query returns early and leaves the previous verified list untouched.
    if (responseCode != 0 || billingClient == null) {
      q.a.a.d.j(
          "Billing client was null or result code (" + responseCode + ") was bad - quitting"
      );
      return;
    }

    q.a.a.d.a("Query inventory was successful.");
    // The list is cleared first so the replay below replaces earlier results instead of appending
    // to them.
    verifiedPurchases.clear();
    // The query result is fed through purchasesListener as a synthetic success, so it follows the
    // same verify-and-report path as live updates.
    g_2 result = new g_2();
    result.a = 0;
    result.b = "";
    purchasesListener.a(result, purchases);
  }

  public void querySkuDetails(
      boolean isSubscription,
      List<String> skuList,
      i.s.a.l_2<? super List<ProductInfo>, i.m_2> callback
  ) {
    // An empty list returns without ever calling the callback.
    if (skuList.isEmpty()) {
      return;
    }
    String type = isSubscription ? "subs" : "inapp";
    ArrayList<String> skuIds = new ArrayList<> (skuList);
    k_2 request = new k_2();
    request.a = type;
    request.b = skuIds;

    billingClient.c(request, new SkuDetailsListenerAdapter(callback));
  }

  public void startSetup(final Runnable executeOnSuccess) {
    c_2 clientRef = billingClient;
    e_2 listener = new e_2() {
      @Override
      public void a(g_2 billingResult) {
        q.a.a.d.a("Setup finished. Response code: " + billingResult.a);
        // executeOnSuccess runs only on 0, and setupComplete is never reset afterwards.
        // lastSetupResponseCode is written after the task runs, so the task still sees the
        // previous code, which is -1 before the first setup.
        if (billingResult.a == 0) {
          setupComplete = true;
          if (executeOnSuccess != null) {
            executeOnSuccess.run();
          }
        }
        lastSetupResponseCode = billingResult.a;
      }
    };
    // Connects to the Play Store billing service unless already connected, connecting or closed
    d_2 client = (d_2) clientRef;
    if (client.a()) {
      e.i.b.d.h.l.a.e("BillingClient", "Service connection is valid. No need to re-initialize.");
      listener.a(r_2.k);
    } else if (client.a_4 == 1) {
      e.i.b.d.h.l.a.f("BillingClient", "Client is already in the process of connecting to billing service.");
      listener.a(r_2.d);
    } else if (client.a_4 == 3) {
      e.i.b.d.h.l.a.f("BillingClient",
          "Client was already closed and can't be reused. Please create another instance.");
      listener.a(r_2.l);
    } else {
      // The state is set to connecting before binding, so a second call in the meantime reports
      // "already connecting" instead of binding twice.
      client.a_4 = 1;
      u broadcastManager = client.d;
      t broadcastReceiver = broadcastManager.b;
      Context context = broadcastManager.a_4;
      IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
      // The flag makes sure the receiver is registered at most once per client.
      if (!broadcastReceiver.b) {
        context.registerReceiver(broadcastReceiver.c.b, filter);
        broadcastReceiver.b = true;
      }
      e.i.b.d.h.l.a.e("BillingClient", "Starting in-app billing setup.");
      // After a successful bind this method returns without calling listener, so the setup result
      // arrives later through this object.
      client.g = new q_2(client, listener);
      Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
      intent.setPackage("com.android.vending");
      List<ResolveInfo> services = client.e_4.getPackageManager().queryIntentServices(intent, 0);
      if (services != null && !services.isEmpty()) {
        // Only the first resolved service is used, and only when it belongs to com.android.vending
        // and has a class name.
        ServiceInfo serviceInfo = services.get(0).serviceInfo;
        if (serviceInfo != null) {
          String packageName = serviceInfo.packageName;
          String className = serviceInfo.name;
          if ("com.android.vending".equals(packageName) && className != null) {
            ComponentName component = new ComponentName(packageName, className);
            Intent bindIntent = new Intent(intent);
            bindIntent.setComponent(component);
            bindIntent.putExtra("playBillingLibraryVersion", client.b);
            if (client.e_4.bindService(bindIntent, client.g, 1)) {
              e.i.b.d.h.l.a.e("BillingClient", "Service was bonded successfully.");
              return;
            }
            e.i.b.d.h.l.a.f("BillingClient", "Connection to Billing service is blocked.");
          } else {
            e.i.b.d.h.l.a.f("BillingClient", "The device doesn't have valid Play Store.");
          }
        }
      }
      // Every failed path ends here. The state goes back to 0 so a later call can retry.
      client.a_4 = 0;
      e.i.b.d.h.l.a.e("BillingClient", "Billing service unavailable on device.");
      listener.a(r_2.c);
    }
  }

  private boolean verifySignature(Purchase purchase) {
    String signedData = purchase.a;
    String signature = purchase.b;

    // Only IOException turns into false. The placeholder check's RuntimeException is not caught
    // and escapes through handlePurchase.
    try {
      if (publicKey.contains("CONSTRUCT_YOUR")) {
        throw new RuntimeException("Please update your app's public key at: " + "BASE_64_ENCODED_PUBLIC_KEY");
      }
      return s.e0(publicKey, signedData, signature);
    } catch (IOException e) {
      String message = "Got an exception trying to validate a purchase: " + e;
      q.a.a.d.c(message);
      return false;
    }
  }

}
