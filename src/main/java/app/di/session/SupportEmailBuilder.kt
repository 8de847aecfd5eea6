/*
 * Builds the contents of a support email: the subject, the address lists read from remote config
 * values, the mail-app chooser title, and an HTML body. The body is the questions text followed by
 * a technical-info template whose placeholders are filled with app, device, push, paywall and
 * subscription data. Subscription rows are stripped first, then most values are substituted, and
 * some (recent paywall states and local parameters) are Base64-encoded before they are inserted.
 * Nothing is cached, so each call reads the providers' current values.
 */
package app.di.session

import android.content.Context
import android.os.Build
import android.webkit.WebView

import ch.valneza.disco.R
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.data.remote.FirebaseConfigKeys
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.misc.utils.DeviceInfo
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.extensions.getVersionFull
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.push.UnityPushApi
import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.base.domain.email.UnitySupportEmailBuilder
import ch.valneza.unity.ui.misc.extensions.convertToBase64
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils

import app.paywall.logging.PaywallEventsHelper

class SupportEmailBuilder(
    private val context: Context,
    private val unityDomainConfig: UnityDomainConfig,
    private val stringsProvider: StringProvider,
    private val pushApi: UnityPushApi,
    private val configValuesProvider: FirebaseConfigValuesProvider,
    private val userStatusProvider: UserStatusProvider,
    private val paywallUtils: PaywallUtils,
    private val localAppEventsUtils: LocalAppEventsUtils,
    private val paywallEventsLogger: PaywallEventsHelper,
    private val monthlyPassChecker: MonthlyPassChecker,
    private val aboProductsManager: AboProductsManager,
    private val unityPreferencesUtils: UnityPreferenceUtils,
    private val adsStatusController: AdStatusController
) : UnitySupportEmailBuilder {

    /**
     * The subject is the configured app name followed by " Android", for example "MyApp Android".
     */
    override fun getSubject(): String = "${unityDomainConfig.appName} Android"


    /**
     * get list of recipient of the message
     */
    override fun getRecipients(): List<String> {
        // The recipients come from the remote config value stored under the email key, split on
        // commas.
        return parseAddressList(FirebaseConfigKeys.KEY_EMAIL)
    }

    override fun getCC(): List<String> = parseAddressList(FirebaseConfigKeys.KEY_EMAIL_CC)

    override fun getBCC(): List<String> = parseAddressList(FirebaseConfigKeys.KEY_EMAIL_BCC)

    /**
     * Kotlin's split with several delimiters tries them in order at each position, and returns the
     * whole value as one element when no delimiter occurs.
     */
    private fun parseAddressList(key: String): List<String> =
        configValuesProvider.getString(key).split(",",", ")

    override fun getChooseMailAppText(): String = stringsProvider.getString(R.string.ChooseTitle)

    override fun buildBodySupportEmail(): CharSequence {
        // The body starts with the questions text, then four HTML line breaks and a separator
        // line, and the technical info is appended after them.
        val builder = StringBuilder(stringsProvider.getString(R.string.EmailQuestions))
            .append("<br/>")
            .append("<br/>")
            .append("<br/>")
            .append("<br/>")
            .append("____________________________")


        // The literal two-character sequence backslash-t is removed from the template before any
        // placeholder is replaced.
        var techInfo = stringsProvider.getString(R.string.EmailTechnicalInfo).replace("\\t", "")
        // For users without an in-app subscription, the three subscription rows are removed as
        // exact literal strings, so this must run before their placeholders are substituted
        // further down.
        if (!userStatusProvider.isInAppSubscription) {
            techInfo = techInfo
                .replace("<li>Subscription Expiry Date: <subscriptionExpiryDate></li>", "")
                .replace("<li>Subscription Bought Date: <subscriptionBoughtDate></li>", "")
                .replace("<li>In-App-Subscriber: <subscriber></li>", "")
        }

        // Collects up to four stored paywall states, each non-empty one followed by "#". For
        // example, login "A" and logout "B" give "A#B#".
        var last10TrackingEventsString = ""
        val recentEvents = paywallEventsLogger.preferences
        if (recentEvents.loginState.isNotEmpty()) {
            last10TrackingEventsString += recentEvents.loginState + "#"
        }
        if (recentEvents.validateSessionResponse.isNotEmpty()) {
            last10TrackingEventsString += recentEvents.validateSessionResponse + "#"
        }
        if (recentEvents.logoutState.isNotEmpty()) {
            last10TrackingEventsString += recentEvents.logoutState + "#"
        }
        if (recentEvents.lastPaywallTrackingOverlay.isNotEmpty()) {
            last10TrackingEventsString += recentEvents.lastPaywallTrackingOverlay + "#"
        }
        // The joined states are Base64-encoded, and an empty string is inserted when the encoding
        // returns null.
        techInfo = techInfo.replace("<recentPaywallEvents>", last10TrackingEventsString.convertToBase64() ?: "")

        // Creating a WebView may fail; the technical info is then dropped
        techInfo = try {
            // The user-agent row is placed before every closing list tag, so it ends up inside the
            // list.
            techInfo.replace("</ul>", "<li>Webvew user agent: ${WebView(context).settings.userAgentString}</li><br/></ul>")
        } catch (e: Exception) {
            ""
        }

        // This row is appended to the end of the string, after the closing list tag, and it is
        // added even when the WebView step emptied the text.
        techInfo += "<li>HMS: ${false}</li>"

        techInfo = techInfo.replace("<appVersion>", "${context.getVersionFull()}")

        val subscriberInfoBuilder = StringBuilder()
        // Starts with the localized Yes or No for in-app access, then appends product titles when
        // they are found. For example, a daily pass plus a monthly subscription gives "Yes, Day
        // Pass, Monthly".
        subscriberInfoBuilder.append(stringsProvider.getString(if (userStatusProvider.isHaveInAppAccess) R.string.Yes else R.string.No))
        if (userStatusProvider.isDailyPassActive) {
            val dayAboProduct = aboProductsManager.getDayAboProduct()
            if (dayAboProduct != null) {
                subscriberInfoBuilder.append(", ").append(dayAboProduct.title);
            }
        }
        if (userStatusProvider.isInAppSubscription) {
            val monthlyPassId = monthlyPassChecker.mPassId
            val mPassProduct = aboProductsManager.getProductById(monthlyPassId)
            if (mPassProduct != null) {
                subscriberInfoBuilder.append(", ").append(mPassProduct.title);
            }
        }

        val userSubscriberInfo = subscriberInfoBuilder.toString();
        // Fills the remaining placeholders. The device model combines the manufacturer and device
        // names, and the language comes from the tenant locale.
        techInfo = techInfo
            .replace("<subscriber>", userSubscriberInfo)
            .replace("<subscriptionExpiryDate>", monthlyPassChecker.expirationDateString)
            .replace("<subscriptionBoughtDate>", monthlyPassChecker.startSubscriptionDateString)
            .replace("<language>", unityDomainConfig.tenantLocale.language)
            .replace("<deviceModel>", "${Build.MANUFACTURER} ${Build.DEVICE}")
            .replace("<osName>", "Android")
            .replace("<osVersion>", Build.VERSION.RELEASE)
            .replace("<uuid>", DeviceInfo.getUniquePsuedoID())
            .replace("<pushToken>", pushApi.appPreferences.pushToken)
            .replace("<paywallSession>", paywallUtils.sessionId)
            .replace("<paywallTracking>", paywallUtils.paywallTrackingId)
            .replace("<paywallUser>", paywallUtils.userId)
            .replace("<app-name>", stringsProvider.getString(R.string.app_name))

        // The placeholder becomes the Base64 of semicolon-separated local parameters and
        // subscription key=value pairs, then the literal "/n", then the Base64 of the comma-joined
        // subscribed push groups.
        techInfo = techInfo.replace(
            "<localParameters>", ("${localAppEventsUtils.getAllParametersValue()};" +
                    "subscriptionBoughtDate=${monthlyPassChecker.startSubscriptionDateString};" +
                    "subscriptionExpiryDate=${monthlyPassChecker.expirationDateString};" +
                    "subscriptionProductId=${monthlyPassChecker.mPassId};" +
                    "subscriptionToken=${monthlyPassChecker.mPassPurchaseToken};" +
                    "subscriptionAdFree=${userStatusProvider.isAdFree};" +
                    "subscriptionAdFreeController=${adsStatusController.isAdsShouldBeHidden()}")
                .convertToBase64() + "/n" + ("push groups: " + pushApi.subscribedPushGroupsList.joinToString(", ")).convertToBase64()
        )

        techInfo = techInfo
            .replace("<paywallType>", if (unityPreferencesUtils.isPaywallIGR)"IGR" else "Production")
            .replace("<desktopApp>", "NO")

        builder.append(techInfo)
        return builder.toString()
    }
}
