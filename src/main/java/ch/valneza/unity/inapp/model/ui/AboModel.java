/*
 * Product row model tagged ABO_ITEM that pairs an AboProduct with a purchase-success flag, a
 * bestseller flag and an extra string. All four are public fields set by the constructor.
 */
package ch.valneza.unity.inapp.model.ui;

import ch.valneza.unity.disco.base.model.AboProduct;

public class AboModel extends AboRecyclerViewModel {
    public AboProduct aboProduct;
    public boolean isPurchaseSuccess;
    public boolean isBestseller;
    public String additional;
    public AboModel(AboProduct aboProduct, boolean isPurchaseSuccess, boolean isBestseller, String additional){
        super(ABO_ITEM);
        this.aboProduct = aboProduct;
        this.isPurchaseSuccess = isPurchaseSuccess;
        this.isBestseller = isBestseller;
        this.additional = additional;
    }
}
