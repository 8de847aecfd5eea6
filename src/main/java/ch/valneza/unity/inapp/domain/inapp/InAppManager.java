/*
 * Brokers in-app billing for one activity. init creates a BillingManager wired to the inner
 * UpdateListener; when billing setup finishes, that listener loads the product catalogue, splits
 * visible products into day and month SKU lists and queries their details back into
 * AboProductsManager. Purchases start through initiatePurchase, or, when isFakeInAppEnabled is
 * true, are simulated by storing pass data locally and notifying listeners at once. Purchase
 * updates consume daily passes, acknowledge subscriptions, persist the newest subscription and the
 * ad-free state through the checker objects, and notify registered PurchaseStatusListeners.
 * destroy clears the listeners and releases the billing manager.
 */
package ch.valneza.unity.inapp.domain.inapp;

import android.app.Activity;
import android.content.Intent;

import app.billing.model.MswProductInfo;
import app.billing.model.PurchaseInfo;

import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.misc.helpers.L;
import ch.valneza.unity.disco.base.misc.logger.DiscoFileLogger;
import ch.valneza.unity.disco.base.model.AboProduct;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.IABLicenceProvider;
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker;
import ch.valneza.unity.inapp.domain.billing.BillingProvider;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.inapp.misc.utils.InAppPurchasesUtils;
import ch.valneza.unity.inapp.model.AboProductSections;

import app.billing.impl.BillingApi;
import app.billing.impl.BillingManager;
import app.billing.impl.BillingUpdatesListener;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements a broker class that handles initiating a purchase flow and querying
 * or updating unlocking statuses.
 */
@ActivityScope
public class InAppManager implements BillingProvider {

    /**
     * Sends one event to each registered listener in registration order: DAILY_PASS calls
     * onDailyPassActivated, SUBSCRIPTION calls onSubscriptionBought and ERROR calls
     * onPurchaseError, while any other code calls nothing. A listener must not add or remove
     * listeners inside its callback, since the for-each iterator over the ArrayList would then
     * throw ConcurrentModificationException.
     */
    private void notifyListeners(int code, PurchaseInfo purchase) {
        if (purchaseStatusListeners.isEmpty()) {
            return;
        }

        for (PurchaseStatusListener listener : purchaseStatusListeners) {
            if (code == DAILY_PASS) {
                listener.onDailyPassActivated(purchase);
            } else if (code == SUBSCRIPTION) {
                listener.onSubscriptionBought(purchase);
            } else if (code == ERROR) {
                listener.onPurchaseError();
            }
        }
    }

    /**
     * Receives SKU detail results: a non-null list is stored in AboProductsManager and a null list
     * is ignored. The Unit return type only satisfies the Function1 signature, and the value
     * returned is null.
     */
    public Unit applyProductInfo(List<MswProductInfo> productInfoList){
        if (productInfoList != null) {
            aboProductsManager.setProductInfo(productInfoList);
        }
        return null;
    }


    /**
     * Callbacks fired by notifyListeners; the daily pass and subscription events carry the
     * matching PurchaseInfo, the error event carries none.
     */
    public interface PurchaseStatusListener {
        void onDailyPassActivated(PurchaseInfo purchase);
        void onSubscriptionBought(PurchaseInfo purchase);
        void onPurchaseError();
    }

    private static final int DAILY_PASS = 1;
    private static final int SUBSCRIPTION = 2;
    private static final int ERROR = 3;

    /**
     * Created by init and null until then, so purchase launches, activity results and purchase
     * queries do nothing before init runs.
     */
    private BillingApi billingManager;
    private Activity activityContext;

    /**
     * Three-state cache: null means unknown, so isSubscriptionActive falls back to
     * monthlyPassChecker. onPurchasesUpdated sets it to true or false, and a simulated purchase
     * sets it to true; it also decides whether a subscription launch passes the stored purchase
     * token.
     */
    public Boolean isMonthlySubscriptionAvailable = null;
    private DailyPassChecker dailyPassChecker;
    private MonthlyPassChecker monthlyPassChecker;
    private AdFreePassChecker adFreePassChecker;
    /**
     * Same three-state cache for ad-free status, read by isAdFreeUserActivated before
     * adFreePassChecker is asked.
     */
    private Boolean isAdFreeSubscriptionAvailable = null;
    private AboProductsManager aboProductsManager;
    private IABLicenceProvider licenceProvider;

    public InAppManager(Activity activityContext, DailyPassChecker dailyPassChecker,
                        MonthlyPassChecker monthlyPassChecker, AdFreePassChecker adFreePassChecker, AboProductsManager aboProductsManager,
                        IABLicenceProvider licenceProvider) {
        this.activityContext = activityContext;
        this.dailyPassChecker = dailyPassChecker;
        this.monthlyPassChecker = monthlyPassChecker;
        this.adFreePassChecker = adFreePassChecker;
        this.aboProductsManager = aboProductsManager;
        this.licenceProvider = licenceProvider;
    }

    private List<PurchaseStatusListener> purchaseStatusListeners = new ArrayList<>();

    private boolean isFakeInAppEnabled = false;



    /**
     * Creates the BillingManager only on the first call, handing it the activity, the shared
     * updateListener and the licence from licenceProvider; later calls keep the existing manager.
     */
    public void init() {
        if (billingManager == null) {
            billingManager = new BillingManager(activityContext, updateListener,
                    licenceProvider.provideLicence());
        }
    }


    /**
     * Duplicates are allowed, so a listener added twice is notified twice, and remove drops only
     * its first occurrence.
     */
    public void addPurchaseStatusListener(PurchaseStatusListener listener){
        purchaseStatusListeners.add(listener);
    }

    public void removePurchaseStatusListener(PurchaseStatusListener listener){
        purchaseStatusListeners.remove(listener);
    }

    /**
     * Clears the listeners first, so no callback reaches them after teardown, then releases the
     * billing manager if init ran. The reference is kept, so a later init would not build a new
     * manager.
     */
    public void destroy() {
        purchaseStatusListeners.clear();
        if (billingManager != null) {
            billingManager.destroy();
        }
    }

    /**
     * Routes by product kind as judged by AboProductsManager: a day product goes to the daily pass
     * flow and a month product to the subscription flow; a product that is neither is ignored.
     */
    public void initiatePurchase(AboProduct product) {

        if (aboProductsManager.isDayAboProduct(product))
            initiatePurchaseDailyPass(product.id);
        else if (aboProductsManager.isMonthAboProduct(product))
            initiatePurchaseSubscription(product.id);
    }

    /**
     * Launches a one-time "inapp" purchase with no SKU being replaced; the result arrives later
     * through UpdateListener.onPurchasesUpdated. In fake mode, the pass time is stored and
     * listeners receive a fake daily purchase at once.
     */
    public void initiatePurchaseDailyPass(String productId) {
        L.d("PURCHASE initiate day pass "+productId);
        if( isFakeInAppEnabled == false ) {
            if (billingManager != null) {
                billingManager.launchPurchaseFlow(productId, /* oldSku */ null, "inapp");
            }
        } else {
            dailyPassChecker.storeLastDailyPassUpdateTime(productId);
            notifyListeners(DAILY_PASS, InAppPurchasesUtils.getFakeDailyPurchase());
        }
    }

    public void initiatePurchaseSubscription(String productId) {
        L.d("PURCHASE initiate Subscription "+productId);
        if( isFakeInAppEnabled == false ) {
            if (billingManager != null) {
                // Boolean.TRUE.equals treats null as false without unboxing. Only a known active
                // subscription passes its stored purchase token in the slot that the daily-pass
                // call labels oldSku; a false or unknown state passes null.
                if (Boolean.TRUE.equals(isMonthlySubscriptionAvailable)) {
                    billingManager.launchPurchaseFlow(productId, monthlyPassChecker.getMPassPurchaseToken(), "subs");
                } else {
                    billingManager.launchPurchaseFlow(productId, null, "subs");
                }
            }
        } else {
            // Simulated subscription: marks it active, also marks ad-free when the catalogue
            // product is ad-free, stores the current time through the checkers with an empty
            // token, and notifies listeners with a fake purchase.
            isMonthlySubscriptionAvailable = true;

            AboProduct aboProduct = aboProductsManager.getProductById(productId);
            if (aboProduct != null && aboProduct.isAdFree) {
                isAdFreeSubscriptionAvailable = true;
                DiscoFileLogger.INSTANCE.appendLog("InAppManager.initiatePurchaseSubscription(): set local variable isAdFreeSubscriptionAvailable=true");
                adFreePassChecker.storeMonthSubscriptionTime(System.currentTimeMillis(), productId);
            }

            monthlyPassChecker.storeSubscriptionTime(System.currentTimeMillis(), productId,"");

            notifyListeners(SUBSCRIPTION, InAppPurchasesUtils.getFakeSubscriptionPurchase());
        }

    }



    /**
     * Forwards activity results to the billing manager; they are ignored before init.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingManager != null) {
            billingManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Once onPurchasesUpdated or a simulated purchase has set the cached value, that value wins;
     * until then the persisted state in adFreePassChecker decides.
     */
    public boolean isAdFreeUserActivated() {
        if (isAdFreeSubscriptionAvailable != null) return isAdFreeSubscriptionAvailable;
        return adFreePassChecker.isAdFreePassActive();
    }

    @Override
    public boolean isDailyPassActivated() {
        // Daily pass status has no cache and is always read from the checker.
        return dailyPassChecker.isDailyPassActive();
    }

    @Override
    public boolean isSubscriptionActive() {
        if (isMonthlySubscriptionAvailable != null) return isMonthlySubscriptionAvailable;
        return monthlyPassChecker.isPassActive();
    }

    /**
     * Loads the catalogue through AboProductsManager, then puts each non-hidden product id in
     * dayProducts when durationType is "d" and in monthProducts otherwise. Both lists are queried,
     * the day list with false and the month list with true, and both results go to
     * applyProductInfo. Example: visible A (d), visible B (m) and hidden C (d) give [A] and [B]. A
     * null section list skips both queries, and a null item list skips only its section. Needs
     * init to have run, since the callback uses billingManager without a null check.
     */
    public void loadInAppProductsDetails() {

        aboProductsManager.loadAboProducts(sections -> {
            ArrayList<String> dayProducts = new ArrayList<String>();
            ArrayList<String> monthProducts = new ArrayList<String>();

            if (sections != null) {
                for (AboProductSections.AboProductSection section : sections) {
                    List<AboProduct> aboProducts = section.items;
                    if (aboProducts != null) {
                        for (AboProduct aboProduct : aboProducts) {
                            if (!aboProduct.hidden) {
                                if (aboProduct.durationType.equals("d"))
                                    dayProducts.add(aboProduct.id);
                                else
                                    monthProducts.add(aboProduct.id);
                            }
                        }
                    }
                }
                billingManager.querySkuDetails(false, dayProducts,getPurchaseInfoCallback());
                billingManager.querySkuDetails(true, monthProducts,getPurchaseInfoCallback());
            }
        });
    }

    /**
     * Adapts applyProductInfo to the Kotlin Function1 that querySkuDetails takes.
     */
    private Function1<List<MswProductInfo>, Unit> getPurchaseInfoCallback(){
        return this::applyProductInfo;
    }

    /**
     * Asks the billing manager to re-query owned purchases, whose results arrive through
     * onPurchasesUpdated; ignored before init.
     */
    public void updatePurchases() {
        if (billingManager != null) {
            billingManager.queryPurchases();
        }
    }

    /**
     * The single listener handed to BillingManager in init; field initializers run during
     * construction, so it exists before init can be called.
     */
    private UpdateListener updateListener = new UpdateListener();

    public class UpdateListener implements BillingUpdatesListener {
        private UpdateListener() {}

        @Override
        public void onBillingClientSetupFinished() {
            loadInAppProductsDetails();
        }

        /**
         * Set in onPurchasesUpdated just before consumeAsync and read when the consumption result
         * returns; it holds only the most recently consumed daily purchase.
         */
        public PurchaseInfo purchase;
        //TODO: Add PurchaseInfo as parameter instead of checking in local variable!!!
        @Override
        public void onConsumeFinished(String token, @BillingResponseCode int result) {
            L.d("Consumption finished. Purchase token: " + token + ", result: " + result);
            // On success, the pass time is recorded under the consumed SKU (an empty string when
            // no purchase was stored) and reported. Any other response code reports an error with
            // no purchase.
            if (result == BillingResponseCode.OK) {
                // Consumption successful, provision the daily pass.
                L.d("Consumption successful. Provisioning.");
                String productId = purchase != null ? purchase.sku : "";
                dailyPassChecker.storeLastDailyPassUpdateTime(productId);
                notifyListeners(DAILY_PASS, purchase);
            } else {
                notifyListeners(ERROR, null);
            }
        }

        // The productTypes may have changed
        @Override
        public void onPurchasesUpdated(List<PurchaseInfo> purchases) {
            // Both caches are reset to false before the scan, so the list counts as the full
            // current set and any subscription absent from it ends up inactive.
            isMonthlySubscriptionAvailable = false;
            DiscoFileLogger.INSTANCE.appendLog("InAppManager.onPurchasesUpdated(): set local variable isAdFreeSubscriptionAvailable=false");
            isAdFreeSubscriptionAvailable = false;

            PurchaseInfo monthPurchase = null;

            for (PurchaseInfo purchaseRecord : purchases) {

                String durationType = aboProductsManager.getDurationTypeById(purchaseRecord.sku);

                AboProduct aboProduct = aboProductsManager.getProductById(purchaseRecord.sku);

                // Only "d" and "m" are handled, and purchases with any other duration type are
                // skipped. A daily pass is stored only after onConsumeFinished reports success,
                // not here.
                if ("d".equals(durationType)) {
                    L.d("We have purchase. Consuming it. " + purchaseRecord.purchaseToken);

                    this.purchase = purchaseRecord;
                    billingManager.consumeAsync(purchaseRecord.purchaseToken);

                } else if ("m".equals(durationType)) {
                    L.d("We have subscription " + purchaseRecord.sku);
                    // Each month purchase in the list is acknowledged, and the cast expects
                    // originalModel to hold a Play Billing Purchase. For an ad-free product, its
                    // purchase time is also stored in adFreePassChecker.
                    billingManager.acknowledgePurchase((Purchase) purchaseRecord.originalModel);
                    if( aboProduct != null && aboProduct.isAdFree ) {
                        isAdFreeSubscriptionAvailable = true;
                        DiscoFileLogger.INSTANCE.appendLog("InAppManager.onPurchasesUpdated(): set local variable isAdFreeSubscriptionAvailable=true");
                        adFreePassChecker.storeMonthSubscriptionTime(purchaseRecord.purchaseTime,purchaseRecord.sku );
                    }
                    isMonthlySubscriptionAvailable = true;
                    // Keeps the record with the latest purchaseTime, and on a tie the first one
                    // seen wins. Example: times 100 then 200 end with the 200 record, and 200 then
                    // 100 also keep 200.
                    if( monthPurchase == null || monthPurchase.purchaseTime < purchaseRecord.purchaseTime ) {
                        monthPurchase = purchaseRecord;
                    }
                }


            }

            // monthPurchase is non-null here, because the flag only turns true in the branch that
            // also sets it. Listeners hear SUBSCRIPTION on every update that holds an active
            // subscription, not only on new purchases.
            if ( isMonthlySubscriptionAvailable ) {
                // There may be duplicates. We are only interested to store the latest.
                monthlyPassChecker.storeSubscriptionTime(
                        monthPurchase.purchaseTime,
                        monthPurchase.sku,
                        monthPurchase.purchaseToken);
                notifyListeners(SUBSCRIPTION, monthPurchase);
            }

            if ( ! isMonthlySubscriptionAvailable ) {
                // No month purchase was found, so the stored subscription data is cleared with -1
                // and null values.
                monthlyPassChecker.storeSubscriptionTime(-1,null, null);
                // TODO: if the user buys a new monthly subscription, store the new data and launch
                // the notification
            }

            // Reset ad-free data
            if( isAdFreeSubscriptionAvailable == false ) {
                // Clears stored ad-free data when no ad-free subscription was found in this
                // update.
                adFreePassChecker.storeMonthSubscriptionTime(-1,null);
            }

        }
    }
}
