package ch.valneza.unity.inapp

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import ch.valneza.disco.R
import ch.valneza.disco.assertApart
import ch.valneza.disco.layOutScreen
import ch.valneza.disco.windowRect
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.abo.details.InAppDetailsContainerFragment
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.menu.MenuFragment
import ch.valneza.unity.disco.base.data.local.CommonPreferences
import ch.valneza.unity.inapp.data.AboProductsDataProvider
import ch.valneza.unity.inapp.model.ui.AboFooterModel
import ch.valneza.unity.inapp.model.ui.AboModel
import ch.valneza.unity.inapp.model.ui.AboTopHeaderModel
import ch.valneza.unity.inapp.ui.abo.viewholders.AboItemViewHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        {"id":"newspaper.monthly","duration_type":"m","title":"Monthly","price":"CHF 19.00","priceCurrencyCode":"CHF",
         "price_conditions":"per month","button_text":"Subscribe"},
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
        // the FAQ, contact and copyright lines show below the list
        layOutScreen(activity.window.decorView)
        binding.run { assertApart(fiaRecyclerView, fiaFAQ, fiaContact, fiaCopyright) }
        assertTrue(windowRect(binding.fiaFAQ).top >= windowRect(binding.fiaRecyclerView).bottom)
        // the monthly offer's name, price, period and button lie apart
        val list = binding.fiaRecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { list.getChildViewHolder(it) is AboItemViewHolder }[1] as ViewGroup
        val parts = listOf(R.id.aidnTitleTextView, R.id.aidnPriceTextView, R.id.aidnPurchaseTypeTextView, R.id.aidnBuyButtonTextView).map {
            val part = row.findViewById<View>(it)!!
            Rect(0, 0, part.width, part.height).also { rect -> row.offsetDescendantRectToMyCoords(part, rect) }
        }
        assertFalse(parts.toString(), parts.any { it.isEmpty } || parts.indices.any { i -> (0 until i).any { Rect.intersects(parts[i], parts[it]) } })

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
