/*
 * Carries the four strings given to its constructor in public mutable fields; nothing is
 * validated, so any may be null.
 */
package ch.valneza.unity.paywall.model;

public class TrackingModel {

    public String userId;
    public String productIdent;
    public String product;
    public String valid_to;

    public TrackingModel(String userId, String productIdent, String product, String valid_to) {
        this.userId = userId;
        this.productIdent = productIdent;
        this.product = product;
        this.valid_to = valid_to;
    }

}
