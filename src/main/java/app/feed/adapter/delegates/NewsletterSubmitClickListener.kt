/*
 * Validates the e-mail typed into a newsletter row when the send button is clicked. Empty input
 * after trimming only hides the keyboard. A malformed address shows the error text, marks the send
 * button hovered and swaps the input background. A valid address goes to the holder's
 * submitCallback with the item's id and title.
 */
package app.feed.adapter.delegates

import android.util.Patterns
import android.view.View
import app.feed.adapter.delegates.NewsletterDelegate.NewsletterViewHolder
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoNewsletterItem
import ch.valneza.unity.ui.base.misc.extensions.beVisible

class NewsletterSubmitClickListener(
    private val holder: NewsletterViewHolder,
    private val newsletterItem: DiscoNewsletterItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = holder.binding
        var emailText = binding.inputEditText.text.toString()
        // Trimming first means input of only spaces takes the empty branch.
        emailText = emailText.trim()
        if (emailText.isEmpty()) {
            holder.hideKeyboard()
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
            binding.emailValidationErrorTextView.beVisible()
            binding.sendButton.isHovered = true
            binding.inputEditText.setBackgroundResource(R.drawable.drawable_newsletter_input_error_bg)
        } else {
            holder.submitCallback?.invoke(emailText, newsletterItem.id, newsletterItem.title)
            binding.sendButton.isHovered = true
            holder.hideKeyboard()
        }
    }
}
