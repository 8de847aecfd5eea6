/*
 * Callback that starts a purchase for a reported product through the InAppManager held by the
 * given InAppLinksManager.
 */
package app.inapp.purchase;

import ch.valneza.unity.disco.base.model.AboProduct;
import ch.valneza.unity.inapp.domain.AboProductsManager;

/**
 * Starts a purchase once the product has been found.
 */
public final class PurchaseOnFoundListener implements AboProductsManager.OnAboProductFoundListener {
    public final InAppLinksManager inAppLinksManager;

    public PurchaseOnFoundListener(final InAppLinksManager purchaser) {
        this.inAppLinksManager = purchaser;
    }

    @Override
    public void onAboProductFound(AboProduct aboProduct) {
        // A null product is ignored, and no purchase starts.
        if (aboProduct != null) {
            this.inAppLinksManager.inAppManager.initiatePurchase(aboProduct);
        }
    }
}
