/*
 * Binds one subscription item view to an AboModel. It looks up the item's child views by id and
 * fills them with the product's title, description, price, currency and conditions, choosing
 * variants by whether the user has subscribed before. It also shows or hides the bestseller badge
 * and swaps the buy button for a success message once a purchase has succeeded.
 */
package ch.valneza.unity.inapp.misc.utils

import android.view.View
import android.widget.TextView

import ch.valneza.unity.disco.base.model.AboProduct
import ch.valneza.unity.inapp.R
import ch.valneza.unity.inapp.model.ui.AboModel
import ch.valneza.unity.inapp.ui.abo.adapters.AboAdapter
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf

object AboDescriptionUtils {

    /**
     * Sets one color on every given text view; an empty array changes nothing.
     */
    private fun changeColorOfTextViews(textViews: Array<TextView>, textColor: Int) {
        textViews.forEach {
            it.setTextColor(textColor)
        }
    }

    @JvmStatic
    fun setAboItemDescription(aboItemDescriptionView: View, aboModel: AboModel, aboBuyClickListener: AboAdapter.AboBuyClickListener, isUserSubscribedOnce: Boolean) {
        val bestsellerTextView = aboItemDescriptionView.findViewById<View>(R.id.aidnBestsellerTextView) as TextView
        val titleTextView = aboItemDescriptionView.findViewById<View>(R.id.aidnTitleTextView) as TextView
        val descriptionTextView = aboItemDescriptionView.findViewById<View>(R.id.aidnDescriptionTextView) as TextView
        val priceTextView = aboItemDescriptionView.findViewById<View>(R.id.aidnPriceTextView) as TextView
        val priceCurrencyTextView = aboItemDescriptionView.findViewById<View>(R.id.aidnPriceCurrencyTextView) as TextView
        val purchaseTypeTextView = aboItemDescriptionView.findViewById<View>(R.id.aidnPurchaseTypeTextView) as TextView
        val buyButtonTextView = aboItemDescriptionView.findViewById<View>(R.id.aidnBuyButtonTextView) as TextView
        val purcahseSuccessTextView = aboItemDescriptionView.findViewById<View>(R.id.aidnPurcahseSuccessTextView) as TextView
        val aboPurchaseButton: View = aboItemDescriptionView.findViewById<View>(R.id.aidnPurchaseButtonContainer)!!


        val aboProduct = aboModel.aboProduct
        // The subscribed-once flag is passed to each text getter so the product can return its
        // variant for returning subscribers.
        titleTextView.text = aboProduct.getTitle(isUserSubscribedOnce)
        descriptionTextView.text = aboProduct.getDescription(isUserSubscribedOnce)
        priceTextView.text = aboProduct.price
        priceCurrencyTextView.text = aboModel.additional
        purchaseTypeTextView.text = aboProduct.getPriceConditions(isUserSubscribedOnce)
        // Visibility and text are both keyed on a non-empty header; when the header is null or
        // empty, the badge is hidden and keeps whatever text it had from an earlier bind.
        bestsellerTextView.beVisibleIf(aboProduct.header.isNullOrEmpty().not())
        if (aboProduct.header.isNullOrEmpty().not()) {
            bestsellerTextView.text = aboProduct.header
        }
        updateViewsVisibility(aboPurchaseButton, purcahseSuccessTextView, aboModel)
        buyButtonTextView.text = aboProduct.getButtonText(isUserSubscribedOnce)
        purcahseSuccessTextView.text = aboProduct.buttonTextActivated
        // Each bind replaces the click listener and tag, so a reused view sends clicks for its
        // current product only.
        buyButtonTextView.setOnClickListener { aboBuyClickListener.onAboBuyClick(aboProduct) }
        buyButtonTextView.tag = aboProduct.id
    }


    /**
     * Exactly one of the two views is visible: after a successful purchase the container is GONE
     * and the success text is VISIBLE, otherwise the reverse.
     */
    private fun updateViewsVisibility(buyButtonContainer: View, purcahseSuccessTextView: TextView, aboModel: AboModel){
        val isPurchaseSuccess = aboModel.isPurchaseSuccess
        buyButtonContainer.visibility = if (isPurchaseSuccess) View.GONE else View.VISIBLE
        purcahseSuccessTextView.visibility = if (isPurchaseSuccess) View.VISIBLE else View.GONE
    }

}
