/*
 * Binds the footer row of a subscription list: it inflates the footer layout, fills a shop link
 * text and, for users who are not logged in, an account-activation prompt. Both texts are built by
 * formatting a resource template with a link phrase and then underlining that phrase inside the
 * formatted result. Both clickable views share the one click listener passed in by the caller,
 * which has to tell them apart itself.
 */
package ch.valneza.unity.inapp.ui.abo.viewholders

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.valneza.unity.inapp.R
import ch.valneza.unity.inapp.model.ui.AboFooterModel

class AboFooterViewHolder(parentView: ViewGroup, private val viewOnClickListener: View.OnClickListener) :
        RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.item_abo_footer, parentView, false)) {

    private val tvRegisterNowTextView = itemView.findViewById<TextView>(R.id.iafSubscriptionShopDescription)!!

    private val tvActivateAccountDescription = itemView.findViewById<TextView>(R.id.iafActivateAccountDescription)!!
    private val tvActivateAccountTitle = itemView.findViewById<TextView>(R.id.iafActivateAccountTitle)!!

    /**
     * Underlines the first occurrence of aboShopString within fullString and puts the result on
     * the view, so aboShopString must appear in fullString because indexOf gives -1 otherwise.
     * Example: fullString "Visit shop now" with "shop" gives start 6 and span end 6 + 4 = 10,
     * exclusive.
     */
    private fun setSpannableForString(aboShopTextView: TextView, aboShopString: String, fullString: String) {
        // Span to underline text
        val underlineStringSpan = SpannableString(fullString)
        val start = fullString.indexOf(aboShopString)
        val end = aboShopString.length
        val us = UnderlineSpan()
        underlineStringSpan.setSpan(us, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        aboShopTextView.text = underlineStringSpan
    }

    fun bindView(aboFooterModel: AboFooterModel) {
        val resources = itemView.context.resources
        val aboShopText = resources.getString(R.string.AboSubscriptionShop)
        val registerNowText = resources.getString(R.string.AboFindMoreOnAboShopNew)
        val aboShopSpannable = String.format(registerNowText, aboShopText)
        setSpannableForString(tvRegisterNowTextView, aboShopText, aboShopSpannable)
        tvRegisterNowTextView.setOnClickListener(viewOnClickListener)
        // Logged-in users see neither activation view; each branch sets visibility explicitly, so
        // a recycled holder does not keep the previous row's state.
        if (aboFooterModel.isUserLoggedIn) {
            tvActivateAccountTitle.visibility = View.GONE
            tvActivateAccountDescription.visibility = View.GONE
        } else {
            tvActivateAccountTitle.visibility = View.VISIBLE
            tvActivateAccountDescription.visibility = View.VISIBLE
            tvActivateAccountDescription.setOnClickListener(viewOnClickListener)
            val aboActivateAccountHereString = resources.getString(R.string.ActivateAccountDescriptionLink)
            val aboActivateAccountString = resources.getString(R.string.ActivateAccountDescription)
            val aboActivateDescriptionSpannable = String.format(aboActivateAccountString,
                    aboActivateAccountHereString)
            setSpannableForString(tvActivateAccountDescription, aboActivateAccountHereString,
                    aboActivateDescriptionSpannable)
        }
    }
}
