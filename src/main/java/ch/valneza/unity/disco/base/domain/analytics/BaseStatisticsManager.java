/*
 * Forwards e-commerce tracking to an injected UnityTrackingManager and offers a static helper that
 * turns a price string into a double. trackingEcommerce lets the model build its own Bundle and
 * passes that Bundle on unchanged as an in-app purchase event.
 */
package ch.valneza.unity.disco.base.domain.analytics;

import android.os.Bundle;

import ch.valneza.unity.di.AppScope;
import ch.valneza.unity.disco.base.model.AboProduct;
import ch.valneza.unity.disco.base.model.EcommerceTrackingModel;
import ch.valneza.unity.disco.base.model.PaywallFeed;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import timber.log.Timber;

@AppScope
public class BaseStatisticsManager {

    private UnityTrackingManager firebaseStatisticsManager;

    public BaseStatisticsManager(UnityTrackingManager firebaseStatisticsManager) {
        this.firebaseStatisticsManager = firebaseStatisticsManager;
    }

    public void trackingEcommerce(EcommerceTrackingModel ecommerceTrackingModel){
        Bundle trackingBundle = ecommerceTrackingModel.generateTrackingBundle();
        firebaseStatisticsManager.trackInAppPurchase(trackingBundle);
    }

    /**
     * Every hyphen and the surrounding whitespace are stripped before parsing, so "12.-" becomes
     * "12." and yields 12.0, and "-5" yields 5.0. A null or unparseable price is logged and 0 is
     * returned.
     */
    public static double getPriceInDouble(String price) {
        double priceDouble = 0;
        try {
            price = price.replace("-", "").trim();
            priceDouble = Double.parseDouble(price);
        } catch (Throwable t){
            Timber.e(t);
        }
            return priceDouble;
    }

    public void paywallOverlayResult(PaywallFeed paywallFeed, String registerOrLogin){
        boolean isRegister = "register".equals(registerOrLogin);
    }

    public void paywallOverlayConversion(PaywallFeed paywallFeed, String registerOrLogin){
    }

    public void trackAppConversion(AboProduct aboProduct) {
    }

    public void setPaywallConversionTracked(boolean isConversionTracked, PaywallFeed paywallFeed) {
    }
}
