/*
 * Reacts to focus changes of the newsletter email input by showing or hiding the send button and
 * the terms text along with focus, and by resetting the error styling. Gaining focus also clears
 * any earlier request result, both on screen and in the item's status. Losing focus closes the
 * keyboard.
 */
package app.feed.adapter.delegates;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoNewsletterItem;
import ch.valneza.disco.model.NewsletterRequestStatus;
import ch.valneza.unity.ui.base.misc.extensions.ViewExtensionKt;

import app.ui.binding.InlInputBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NewsletterFocusListener implements View.OnFocusChangeListener {
    public final NewsletterDelegate.NewsletterViewHolder viewHolder;
    public final DiscoNewsletterItem item;

    public NewsletterFocusListener(NewsletterDelegate.NewsletterViewHolder newsletterViewHolder, DiscoNewsletterItem discoNewsletterItem) {
        this.viewHolder = newsletterViewHolder;
        this.item = discoNewsletterItem;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        NewsletterDelegate.NewsletterViewHolder newsletterViewHolder = this.viewHolder;
        DiscoNewsletterItem discoNewsletterItem = this.item;
        Intrinsics.checkNotNullParameter(newsletterViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(discoNewsletterItem, "$item");
        Button button = ((InlInputBinding) newsletterViewHolder.binding).sendButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.inlSendButton");
        // The send button and the terms text are shown only while the input has focus, because
        // beVisibleIf is driven by the focus flag for both.
        ViewExtensionKt.beVisibleIf(button, hasFocus);
        TextView textView = ((InlInputBinding) newsletterViewHolder.binding).acceptTermsTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.inlAcceptTermsTextView");
        ViewExtensionKt.beVisibleIf(textView, hasFocus);
        TextView textView2 = ((InlInputBinding) newsletterViewHolder.binding).emailValidationErrorTextView;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.inlEmailValidationErrorTextView");
        // Whichever way focus moves, the validation error is hidden and the input's background is
        // set back to the normal newsletter drawable.
        ViewExtensionKt.beGone(textView2);
        ((InlInputBinding) newsletterViewHolder.binding).inputEditText.setBackgroundResource(R.drawable.drawable_newsletter_input_bg);
        if (hasFocus) {
            LinearLayout linearLayout = ((InlInputBinding) newsletterViewHolder.binding).responseResultContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.inlResponseResultContainer");
            ViewExtensionKt.beGone(linearLayout);
            // Setting the status to NONE keeps the item in line with the result container just
            // hidden, so the item no longer carries the old result.
            discoNewsletterItem.setNewsletterStatus(NewsletterRequestStatus.NONE);
            // Because of this early return, the keyboard is hidden only when focus is lost.
            return;
        }
        newsletterViewHolder.hideKeyboard();
    }
}
