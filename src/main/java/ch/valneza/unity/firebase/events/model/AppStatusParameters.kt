package ch.valneza.unity.firebase.events.model

/**
 * Holds app status information which can be used later
 */
class AppStatusParameters(

    /**
     * App info whether GPS permission was asked or not
     */
    var isGPSPermissionAsked: Boolean = false,


    /**
     * App info whether GPS permission is enabled or not
     */
    var isGPSPermissionEnabled: Boolean = false,


    /**
     * App info whether push is subscribed or not
     */
    var isPushSubscribed: Boolean = false,

    /**
     * App info whether push notifications are enabled or not
     */
    var isPushNotificationsEnabled: Boolean = false,

    /**
     * App info whether user is test user
     */
    var isTestUser: Boolean = false,

    /**
     * App info whether user is logged into app
     */
    var isUserLoggedIn: Boolean? = false,

    /**
     * App info whether user is using custom dark mode setting
     */
    var isDarkModelEnabled: Boolean = false,

    /**
     * App info: currently set in-app id
     */
    var inAppId: String? = null,

    /**
     * App info: user subscription time
     */
    var userSubscriptionTime: Long? = null,

    /**
     * App info: user subscription expiration date
     */
    var userExpirationDate: Long? = null,

    /**
     * App info: user subscription last renewal date
     */
    var userLastRenewalDate: Long? = null,

    /**
     * App info: user current subscription type
     */
    var inAppType: String? = null
)
