package app.billing.impl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import app.billing.model.PurchaseInfo;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The purchase checks that the billing wrapper applies to what the store reports (AboOffersTest
 * buys from the start on this machine, which has no Play Store).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {

    private final List<List<PurchaseInfo>> reported = new ArrayList<>();
    private KeyPair keys;
    private BillingManager manager;

    private final BillingUpdatesListener listener = new BillingUpdatesListener() {
        @Override public void onBillingClientSetupFinished() { }
        @Override public void onConsumeFinished(String token, int result) { }
        @Override public void onPurchasesUpdated(List<PurchaseInfo> purchases) { reported.add(purchases); }
    };

    @Before
    public void setUp() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new BillingManager(activity, listener,
                Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void onlyCompletedPurchasesWithAValidSignatureAreReported() throws Exception {
        String bought = purchaseJson("monthly", 0);
        String pending = purchaseJson("pending", 4);
        List<Purchase> update = new ArrayList<>();
        update.add(new Purchase(bought, "bm90IGEgc2lnbmF0dXJl"));
        update.add(new Purchase(pending, sign(pending)));
        manager.purchasesListener.onPurchasesUpdated(ok(), update);
        assertEquals(Collections.emptyList(), reported.get(0));

        manager.purchasesListener.onPurchasesUpdated(ok(),
                Collections.singletonList(new Purchase(bought, sign(bought))));
        assertEquals(1, reported.get(1).size());
        assertEquals("monthly", reported.get(1).get(0).sku);
        assertEquals("token-monthly", reported.get(1).get(0).purchaseToken);
    }

    @Test(expected = RuntimeException.class)
    public void aPlaceholderKeyVerifiesNothing() throws Exception {
        BillingManager.publicKey = "CONSTRUCT_YOUR_KEY";
        String bought = purchaseJson("monthly", 0);
        manager.purchasesListener.onPurchasesUpdated(ok(),
                Collections.singletonList(new Purchase(bought, sign(bought))));
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(0).build();
    }

    private static String purchaseJson(String sku, int state) {
        return "{\"orderId\":\"GPA.1\",\"packageName\":\"ch.valneza.disco\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":1531484954865,\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + sku + "\"}";
    }

    private String sign(String data) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(data.getBytes());
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
