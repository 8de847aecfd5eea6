package ch.valneza.unity.inapp

import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.abo.details.InAppDetailsContainerFragment
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.menu.MenuFragment
import ch.valneza.unity.disco.base.data.local.CommonPreferences
import ch.valneza.unity.inapp.data.AboProductsDataProvider
import ch.valneza.unity.inapp.model.ui.AboFooterModel
import ch.valneza.unity.inapp.model.ui.AboModel
import ch.valneza.unity.inapp.model.ui.AboTopHeaderModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The subscription offers from the start: the menu's abo button opens the offers screen, which
 * lists the products configured in Remote Config (InAppPurchase_Info_Android); with the served
 * billing client and no store on this machine nothing is bought, so no offer shows as purchased
 * and no pass is active, also after a purchase is started; a monthly and an ad-free pass stored
 * long ago have run out (a pass lasts one month from its start).
 */
@RunWith(RobolectricTestRunner::class)
class AboOffersTest {

    private val products = """{"sections":[{"title":"Digital","items":[
        {"id":"newspaper.daypass.24h","duration_type":"d","title":"Day pass","price":"CHF 2.00","priceCurrencyCode":"CHF"},
        {"id":"newspaper.monthly","duration_type":"m","title":"Monthly","price":"CHF 19.00","priceCurrencyCode":"CHF"},
        {"id":"newspaper.old","duration_type":"m","title":"Old offer","hidden":true}]}]}"""

    @Test
    fun offersAreListedAndNothingIsBoughtWithoutAStore() {
        val longAgo = System.currentTimeMillis() - 200L * 24 * 60 * 60 * 1000
        CommonPreferences.setMPassTime(longAgo)
        CommonPreferences.setAdFreeMPassTime(longAgo)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the offers, as Remote Config gives them
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            DefaultsXmlParser.getDefaultsFromXml(activity, R.xml.remote_config_defaults) +
                (AboProductsDataProvider.IN_APP_PURCHASE_INFO_ANDROID to products))
        val top = activity.topNavigatorController
        // The app comes to the foreground, as the process lifecycle reports it (no androidx.startup
        // provider runs here to attach it to the activities): Remote Config is fetched.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)

        val main = activity.supportFragmentManager.findFragmentById(R.id.amMainContentContainer) as MainFragment
        main.binding!!.fmToolbarView.menuImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (top.currentScreen!!.fragment as MenuFragment).binding!!.fmBottomAboButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val offers = (top.currentScreen!!.fragment as InAppDetailsContainerFragment).inAppDetailsFragment
        val binding = offers.binding!!
        assertEquals(View.VISIBLE, binding.aboMain.visibility)
        assertEquals(View.VISIBLE, binding.fiaRecyclerView.visibility)
        val items = offers.aboItemsController.adapterItems
        assertEquals(AboTopHeaderModel::class.java, items.first().javaClass)
        assertEquals(AboFooterModel::class.java, items.last().javaClass)
        val abos = items.filterIsInstance<AboModel>()
        assertEquals(listOf("newspaper.daypass.24h", "newspaper.monthly"), abos.map { it.aboProduct.id })
        assertFalse(abos.any { it.isPurchaseSuccess })
        assertEquals(items.size, binding.fiaRecyclerView.adapter!!.itemCount)

        // Buying goes to the billing client, which has no store here: no pass starts.
        val inAppManager = offers.inAppManager
        inAppManager.initiatePurchase(abos[1].aboProduct)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(inAppManager.isSubscriptionActive)
        assertFalse(inAppManager.isDailyPassActivated)
        assertFalse(offers.userStatusProvider.isInAppSubscription)
        assertFalse(offers.userStatusProvider.isHaveInAppAccess)
        assertFalse(offers.userStatusProvider.isAdFree)
        assertNull(offers.userStatusProvider.productAppId)
        assertEquals(View.VISIBLE, binding.aboMain.visibility)
    }
}
