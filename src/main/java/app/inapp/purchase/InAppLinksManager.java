/*
 * Holds an InAppManager and an AboProductsManager side by side as non-null fields.
 * PurchaseOnFoundListener reads these fields directly and uses the InAppManager to start a
 * purchase for a found product.
 */
package app.inapp.purchase;

import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;

import kotlin.jvm.internal.Intrinsics;

public final class InAppLinksManager {
    public final InAppManager inAppManager;
    public final AboProductsManager aboProductsManager;

    public InAppLinksManager(InAppManager inAppManager, AboProductsManager aboProductsManager) {
        // Each manager is passed to Intrinsics.checkNotNullParameter with its parameter name before
        // it is stored.
        Intrinsics.checkNotNullParameter(inAppManager, "inAppManager");
        Intrinsics.checkNotNullParameter(aboProductsManager, "aboProductsManager");
        this.inAppManager = inAppManager;
        this.aboProductsManager = aboProductsManager;
    }
}
