/*
 * Builds the paywall endpoint URLs from the configured website host, the service id and whether
 * the target is IGR, and stores them in mutable static fields that other code reads directly. It
 * also maps the provider's status string to an integer paywall state. Construction runs
 * initPaywallParameters, so the static URLs keep their empty or null defaults until an instance
 * exists, and a later call rebuilds them from the current provider values. Every status helper
 * goes through getPaywallStatus, which reads the provider on each call.
 */
package ch.valneza.unity.paywall.config

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider
import ch.valneza.unitysdk.config.EndpointConfigUtils

@AppScope
class PaywallConfig
    constructor(
        private val endPointConfig: EndpointConfigUtils,
        private val paywallCredentialsProvider: PaywallCredentialsProvider,
        private val targetConfig: TargetConfig,
    ) {
        companion object {
            // Paywall is enable by default
            const val IS_PAYWALL = true
            /**
             * Status codes are compared as strings against the provider's value, and
             * getPaywallStatus returns them in integer form.
             */
            const val PAYWALL_ACTIVE = "2"
            const val PAYWALL_DISABLED = "0"
            const val PAYWALL_REQUEST_ENABLE_OVERLAY_DISABLE = "1" // paywall request but disable overlay
            const val TRACKING_RESPONSE = "tracking_response"

            /**
             * Stays empty until initPaywallParameters runs. Every host-based URL below is built by
             * putting subdomains in front of this value, and UserProfileTargetConfig reads it
             * directly.
             */
            @JvmField var BASE_URL: String = ""
            @JvmField var HOME = "home"
            @JvmField var CLOSE_OVERLAY = "close_overlay"

            @JvmField var PAYWALL_TRACKING_REGISTRATION_URL = ""
            /**
             * Ends with a literal %s after the trailing slash, so callers must format it once more
             * with one further argument.
             */
            @JvmField var PAYWALL_TRACK_EVENT_URL: String = ""
            @JvmField var LOGIN = "login"
            @JvmField var LOGIN_SUCCESS = "login_success"
            @JvmField var REGISTRATION_SUCCESS = "registration_success"
            @JvmField var ACTIVATE_DIGITAL_SUBSCRIBTION = "activate_digital_subscription_success"
            @JvmField var FORGOT_PASSWORD_URL = ""
            @JvmField var ACTIVATE_ACCOUNT_URL = ""
            @JvmField var REGISTER_NO_ACTIVATE = ""
            @JvmField var ABO_TERMS_LINK = ""
            @JvmField var ABO_FAQ = ""
            @JvmField var ABO_CONTACT = ""
            @JvmField var ABO_URL: String? = null
            @JvmField var PAYWALL_LOGIN_URL: String? = null
            @JvmField var PAYWALL_MY_ACCOUNT: String? = null
            @JvmField var PAYWALL_SERVICE: String? = null
            @JvmField var PAYWALL_TEMPLATE_URL: String? = null
            @JvmField var PAYWALL_LOGIN_URL_SHORT: String? = null
            @JvmField var PAYWALL_REGISTRATION_URL: String? = null
            @JvmField var PAYWALL_LOGIN_HOST: String? = null
            @JvmField var PAYWALL_TRACKING_URL: String? = null
            @JvmField var PAYWALL_VALIDATE_SESSION_URL: String? = null
            @JvmField var ABO_URL_HTTP: String? = null
            /**
             * Both stay empty unless the target is IGR. Each is inserted right after a subdomain
             * label, so track becomes track-igr and abo becomes abo-igr.
             */
            @JvmField var IGR = ""
            @JvmField var ABO_SUFFIX = ""
        }

        init {
            initPaywallParameters()
        }

        fun initPaywallParameters() {
            // The suffixes are only assigned here, and only when isIGR is true; the method never
            // clears them back to empty.
            if (targetConfig.isIGR) {
                IGR = "-igr"
                ABO_SUFFIX = "-igr"
            }

            // A null website URL falls back to an empty host, so the string building below never
            // receives null for the host.
            BASE_URL = endPointConfig.webSiteUrl ?: ""

            // This must be read before the URLs that embed it. If servicesId is null, both the
            // string template and String.format insert the text null.
            PAYWALL_SERVICE = paywallCredentialsProvider.servicesId
            PAYWALL_VALIDATE_SESSION_URL = "https://track$IGR.$BASE_URL/cre-1.0/api/auth/service/$PAYWALL_SERVICE/session/"
            PAYWALL_TEMPLATE_URL = String.format("%s://track%s.%s/cre-1.0/", "https", IGR, BASE_URL)
            ABO_URL = String.format("%s://abo.%s", "https", BASE_URL)
            ABO_URL_HTTP = String.format("https://abo.%s", BASE_URL)
            PAYWALL_MY_ACCOUNT = String.format("%s://shop%s.%s/my-account", "https", ABO_SUFFIX, BASE_URL)
            // The doubled %% escapes come out of String.format as single % signs, which keeps the
            // percent-encoded callerUri value intact.
            REGISTER_NO_ACTIVATE =
                String.format(
                    "https://abo%s.%s/tamstorefront/registerAjax?callerUri=tagi%%3A%%2F%%2Fregistration_success&iframe=false&origin=app",
                    ABO_SUFFIX,
                    BASE_URL,
                )
            ACTIVATE_ACCOUNT_URL = String.format("https://abo%s.%s/tamstorefront/activate", ABO_SUFFIX, BASE_URL)
            ABO_FAQ = String.format("https://abo%s.%s/tamstorefront/faq", ABO_SUFFIX, BASE_URL)
            ABO_CONTACT = String.format("https://abo%s.%s/tamstorefront/contact", ABO_SUFFIX, BASE_URL)
            FORGOT_PASSWORD_URL = String.format("https://abo%s.%s/tamstorefront/login/pw/request", ABO_SUFFIX, BASE_URL)
            // Uses a fixed domain instead of BASE_URL, so only the IGR suffix varies here.
            PAYWALL_TRACKING_URL = String.format("https://tgt%s.brivetro.ch/tamws/iosapp/updAppleSubscription/", ABO_SUFFIX)
            ABO_TERMS_LINK = String.format("https://abo%s.%s/tamstorefront/terms/register", ABO_SUFFIX, BASE_URL)
            PAYWALL_LOGIN_URL = "https://login$ABO_SUFFIX.".plus(BASE_URL).plus("?origin=app")
            PAYWALL_LOGIN_URL_SHORT = "https://login$ABO_SUFFIX.$BASE_URL"
            PAYWALL_REGISTRATION_URL = "https://login$ABO_SUFFIX.".plus(BASE_URL).plus("/register/email?origin=app")
            PAYWALL_LOGIN_HOST = "login$ABO_SUFFIX.$BASE_URL"
            PAYWALL_TRACKING_REGISTRATION_URL =
                String.format(
                    "%s://track%s.%s/cre-1.0/tracking/service/%s/stream",
                    "https",
                    IGR,
                    BASE_URL,
                    PAYWALL_SERVICE,
                )
            // The trailing %s is added by concatenation after formatting, so it survives as a
            // placeholder instead of being consumed as a format slot.
            PAYWALL_TRACK_EVENT_URL = String.format("%s://track%s.%s/cre-1.0/tracking/service/%s/stream/", "https", IGR, BASE_URL, PAYWALL_SERVICE) + "%s"
        }

        // Any provider value other than "2" or "1", including null or an unknown string, maps to
        // 0, which means disabled.
        fun getPaywallStatus(): Int =
            if (paywallCredentialsProvider.paywallStatus == PAYWALL_ACTIVE) {
                PAYWALL_ACTIVE.toInt()
            } else {
                if (paywallCredentialsProvider.paywallStatus == PAYWALL_REQUEST_ENABLE_OVERLAY_DISABLE) {
                    PAYWALL_REQUEST_ENABLE_OVERLAY_DISABLE.toInt()
                } else {
                    PAYWALL_DISABLED.toInt()
                }
            }

        fun isPaywallActive() = getPaywallStatus() == PAYWALL_ACTIVE.toInt()

        fun isPaywallDisabled() = getPaywallStatus() == PAYWALL_DISABLED.toInt()

        // True for both 2 and 1, so it also holds when the paywall is requested but the overlay is
        // disabled.
        fun isPaywallNotDisabled() = !isPaywallDisabled()

        fun isPaywallSupportTarget(): Boolean = true

        // isPaywallSupportTarget always returns true, so this currently equals isPaywallActive.
        fun isPaywallAvailable() = isPaywallActive() && isPaywallSupportTarget()

        // Throws NullPointerException when the provider has no service id.
        fun getPaywallTrackServiceID(): String = paywallCredentialsProvider.servicesId!!
    }
