/*
 * Builds the flat list of row models that the subscription screen's adapter shows: a top header,
 * then for each section an optional title row and one row per visible product, then a footer that
 * reflects login state. A product row is marked purchased when the in-app manager reports the
 * matching pass active. updateAboItemsList must run before adapterItems or dailyPassActivated
 * yield anything useful. adapterItems exposes the same backing list, so it reflects later
 * rebuilds.
 */
package ch.valneza.unity.inapp.domain

import android.text.TextUtils

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.model.AboProduct
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.inapp.R
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.inapp.model.AboProductSections.AboProductSection
import ch.valneza.unity.inapp.model.ui.AboFooterModel
import ch.valneza.unity.inapp.model.ui.AboHeaderModel
import ch.valneza.unity.inapp.model.ui.AboModel
import ch.valneza.unity.inapp.model.ui.AboRecyclerViewModel
import ch.valneza.unity.inapp.model.ui.AboTopHeaderModel

class AboItemsController(
    private val inAppManager: InAppManager,
    private val adsPassChecker: AdFreePassChecker,
    private val monthlyPassChecker: MonthlyPassChecker,
    private val aboProductsManager: AboProductsManager,
    private val userStatusProvider: UserStatusProvider,
    private val stringsProvider: StringProvider
) {

    private val aboAdapterItems: MutableList<AboRecyclerViewModel> = mutableListOf()

    interface AdapterItemUpdateListener {
        fun onItemUpdated(itemPosition: Int)
    }

    val adapterItems: List<AboRecyclerViewModel>
        get() = aboAdapterItems

    /**
     * Marks only the first row whose product is a visible day product and reports its index, so
     * just that row needs redrawing; nothing happens if the list is empty or has no such row.
     */
    fun dailyPassActivated(listener: AdapterItemUpdateListener) {
        val lastIndex = aboAdapterItems.size - 1

        if (lastIndex < 0) return

        for (i in 0..lastIndex) {
            val item = aboAdapterItems[i]

            if (item is AboModel && aboProductsManager.isDayAboProduct(item.aboProduct)) {
                item.isPurchaseSuccess = true
                listener.onItemUpdated(i)
                break
            }
        }
    }

    fun updateAboItemsList(sections: List<AboProductSection>) {
        val aboItems: MutableList<AboRecyclerViewModel> = mutableListOf()
        aboItems += AboTopHeaderModel()

        sections.forEach { proceedSection(aboItems, it) }
        aboItems += AboFooterModel(userStatusProvider.isUserLoggedIn)

        // Rows are built in a local list first, so the shared list is cleared only once the
        // replacement is complete.
        aboAdapterItems.clear()
        aboAdapterItems.addAll(aboItems)
    }

    private fun proceedSection(aboItems: MutableList<AboRecyclerViewModel>, section: AboProductSection) {
        var isHeaderModelAdded = false
        var isFirst = true

        // The title row is added lazily before the first visible product, so a section whose items
        // are all hidden adds no rows; isFirst flags the first product row of each section.
        section.items.filter { !it.hidden }.forEach { aboProduct ->
            isHeaderModelAdded = addSectionTitleModelIfNeeded(aboItems, isHeaderModelAdded, section)
            val isSuccessPurchase = isSuccessPurchase(aboProduct)
            // Only "m" gets the monthly label; every other duration type, "d" included, gets the
            // one-time label.
            val durationTitle = if (aboProduct.durationType == "m") {
                stringsProvider.getString(R.string.PurchaseDurationMonth)
            } else {
                stringsProvider.getString(R.string.PurchaseOnce)
            }
            aboItems += AboModel(aboProduct, isSuccessPurchase, isFirst, durationTitle)
            isFirst = false
        }
    }

    private fun addSectionTitleModelIfNeeded(aboItems: MutableList<AboRecyclerViewModel>, isSectionHeaderAlreadyAdded: Boolean, section: AboProductSection): Boolean {
        if (!isSectionHeaderAlreadyAdded && !TextUtils.isEmpty(section.title)) {
            aboItems += AboHeaderModel(section.title)
            return true
        }

        return isSectionHeaderAlreadyAdded
    }

    /**
     * A day product counts as purchased whenever the daily pass is active; a month product counts
     * only if its id equals the active monthly pass id or the active ad-free pass id.
     */
    private fun isSuccessPurchase(aboProduct: AboProduct) = if (aboProductsManager.isDayAboProduct(aboProduct) && inAppManager.isDailyPassActivated()) {
        true
    } else if (inAppManager.isMonthlySubscriptionAvailable == true && aboProductsManager.isMonthAboProduct(aboProduct) && aboProduct.id == monthlyPassChecker.mPassId) {
        true
    } else {
        inAppManager.isAdFreeUserActivated() && aboProductsManager.isMonthAboProduct(aboProduct) && aboProduct.id == adsPassChecker.adFreeMPassId
    }
}
