package ch.valneza.unity.inapp

import android.app.Activity
import android.app.Application
import app.config.keys.EpsilonSiteSettings
import app.core.licence.TargetLicenceProvider
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.data.local.ObjectPreferences
import ch.valneza.unity.disco.base.data.local.TagiPreferences
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils
import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.inapp.data.AboProductsDataProvider
import ch.valneza.unity.inapp.domain.AboItemsController
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.inapp.model.AboProductSections.AboProductSection
import ch.valneza.unity.inapp.model.ui.AboFooterModel
import ch.valneza.unity.inapp.model.ui.AboModel
import ch.valneza.unity.inapp.model.ui.AboTopHeaderModel
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository
import ch.valneza.unity.disco.base.misc.logger.FileLogger
import ch.valneza.unity.domain.misc.app.AppInstanceHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The subscription offers: the products configured in Remote Config (InAppPurchase_Info_Android)
 * are listed by AboItemsController once the config has loaded, and with the served billing
 * client and no store on this machine nothing is bought, so no offer shows as purchased and no
 * pass is active.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboOffersTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private val products = """{"sections":[{"title":"Digital","items":[
        {"id":"newspaper.daypass.24h","duration_type":"d","title":"Day pass","price":"CHF 2.00","priceCurrencyCode":"CHF"},
        {"id":"newspaper.monthly","duration_type":"m","title":"Monthly","price":"CHF 19.00","priceCurrencyCode":"CHF"},
        {"id":"newspaper.old","duration_type":"m","title":"Old offer","hidden":true}]}]}"""

    @Test
    fun offersAreListedAndNothingIsBoughtWithoutAStore() {
        // What the application's start sets up: the application holder and the file log.
        AppInstanceHolder.application = app
        FileLogger.init(app)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf<String, Any>(AboProductsDataProvider.IN_APP_PURCHASE_INFO_ANDROID to products))
        val converter = ObjectToStringConverter(Gson())
        val dataConfig = UnityDataConfig(ApiEndpoints(default = "", search = null), RootURLs(null, null, null, null), 0, "", listOf())
        val preferenceUtils = UnityPreferenceUtils(app, dataConfig)
        val values = FirebaseConfigValuesProvider(app, converter, remoteConfig, dataConfig, preferenceUtils)
        val endpoints = EndpointConfigUtils(preferenceUtils, values)
        val targetConfig = TargetConfig(app, preferenceUtils)
        val credentials = PaywallCredentialsProvider(app, values, targetConfig, EpsilonSiteSettings())
        val paywallUtils = PaywallUtils(TagiPreferences(app, ObjectPreferences(converter)), app, PaywallStateListenersUpdater(),
            CookiesUtils(endpoints, CustomCookiesManager(app, WebkitCookieManagerProxy(null, null))), credentials)
        val repository = UnityFBConfigRepository(remoteConfig)
        val configManager = FirebaseConfigManager(repository, ApplicationStateManager())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val monthlyPassChecker = MonthlyPassChecker()
        val dailyPassChecker = DailyPassChecker(activity)
        val adFreePassChecker = AdFreePassChecker(activity)
        val productsManager = AboProductsManager(AboProductsDataProvider(activity, configManager, values), converter, monthlyPassChecker)
        val inAppManager = InAppManager(activity, dailyPassChecker, monthlyPassChecker, adFreePassChecker, productsManager,
            TargetLicenceProvider(targetConfig))
        val userStatus = PaywallUserStatusController(inAppManager, paywallUtils, dailyPassChecker)
        val itemsController = AboItemsController(inAppManager, adFreePassChecker, monthlyPassChecker, productsManager,
            userStatus, StringProvider(app))
        inAppManager.init()
        ShadowLooper.idleMainLooper()

        var loaded: List<AboProductSection>? = null
        productsManager.loadAboProducts(object : AboProductsManager.OnAboProductListener {
            override fun onLoadAboProducts(aboProductSections: List<AboProductSection>?) {
                loaded = aboProductSections
            }
        })
        assertNull(loaded) // the offers wait for Remote Config
        repository.fetchConfig()
        ShadowLooper.idleMainLooper()
        itemsController.updateAboItemsList(loaded!!)

        val items = itemsController.adapterItems
        assertEquals(AboTopHeaderModel::class.java, items.first().javaClass)
        assertEquals(AboFooterModel::class.java, items.last().javaClass)
        val offers = items.filterIsInstance<AboModel>()
        assertEquals(listOf("newspaper.daypass.24h", "newspaper.monthly"), offers.map { it.aboProduct.id })
        assertFalse(offers.any { it.isPurchaseSuccess })

        // Buying goes to the billing client, which has no store here: no pass starts.
        inAppManager.initiatePurchase(offers[1].aboProduct)
        ShadowLooper.idleMainLooper()
        assertFalse(inAppManager.isSubscriptionActive)
        assertFalse(inAppManager.isDailyPassActivated)
        assertFalse(userStatus.isHaveInAppAccess)
        assertNull(userStatus.productAppId)
    }
}
