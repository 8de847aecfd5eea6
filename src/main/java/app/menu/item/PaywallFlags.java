package app.menu.item;

import ch.valneza.unity.paywall.model.paywall.PaywallUser;

/**
 * Three paywall booleans; the user argument is accepted but not stored.
 */
public final class PaywallFlags {
    public final boolean isFirst;
    public final boolean isSecond;
    public final boolean isThird;

    public PaywallFlags(boolean isFirst, boolean isSecond, boolean isThird, PaywallUser user) {
        this.isFirst = isFirst;
        this.isSecond = isSecond;
        this.isThird = isThird;
    }
}
