/*
 * Answers whether a daily pass or a subscription is currently active.
 */
package ch.valneza.unity.inapp.domain.billing;

public interface BillingProvider {
    boolean isDailyPassActivated();

    boolean isSubscriptionActive();
}
