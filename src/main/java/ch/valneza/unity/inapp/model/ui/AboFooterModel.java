/*
 * Footer row model tagged ABO_FOOTER_ITEM, carrying a logged-in flag set by the constructor.
 */
package ch.valneza.unity.inapp.model.ui;

public class AboFooterModel extends AboRecyclerViewModel {
    public boolean isUserLoggedIn = false;
    public AboFooterModel(boolean isLogined){
        super(ABO_FOOTER_ITEM);
        isUserLoggedIn = isLogined;
    }
}
