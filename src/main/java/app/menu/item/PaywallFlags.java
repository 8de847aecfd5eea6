/*
 * Immutable holder of three boolean visibility flags, set once by the constructor and read through
 * public final fields.
 */
package app.menu.item;

import ch.valneza.unity.paywall.model.paywall.PaywallUser;

public final class PaywallFlags {
    public final boolean showUserProfile;
    public final boolean showMyAccount;
    public final boolean hideAboButton;

    public PaywallFlags(boolean showUserProfile, boolean showMyAccount, boolean hideAboButton, PaywallUser user) {
        this.showUserProfile = showUserProfile;
        this.showMyAccount = showMyAccount;
        this.hideAboButton = hideAboButton;
    }
}
