/*
 * Declares read-only login, subscription, ad-free, in-app and daily pass status values that other
 * code can query about the current user.
 */
package ch.valneza.unity.disco.base.domain.app

interface UserStatusProvider {
    val productAppId: String?
    val isUserWebSubscriber: Boolean
    val isUserLoggedIn: Boolean
    val subscriptionExpiration: String?
    val isAdFree: Boolean
    val isUserHaveAnySubscription: Boolean
    val isHaveInAppAccess: Boolean
    val isInAppSubscription: Boolean
    val isDailyPassActive: Boolean
}
