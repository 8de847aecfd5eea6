/*
 * Shows a newsletter signup row in the feed, with a logo, title, description, an email input, a
 * send button and a response area for the signup result. The delegate claims rows that hold a
 * DiscoNewsletterItem and creates a view holder that inflates its own binding and keeps the
 * three-string submit callback. Binding fills the texts, restores any email stored on the item,
 * attaches focus and submit listeners built around the item, and then shows the response that
 * matches the item's newsletter status. A main-looper Handler carries the delayed reset after a
 * success, and each bind cancels whatever the Handler still holds.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseAdapterDelegate;
import app.ui.base.BindingViewHolder;
import app.ui.binding.InlInputBinding;
import androidx.core.content.ContextCompat;
import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.DiscoNewsletterItem;
import ch.valneza.unity.disco.base.misc.extensions.ImageViewExtensionsKt;
import ch.valneza.unity.ui.base.misc.extensions.ContextExtensionsKt;
import ch.valneza.unity.ui.base.misc.extensions.ViewExtensionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NewsletterDelegate extends BaseAdapterDelegate<List<DiscoFeedItem>> {
    //region Fields
    public final Activity activity;
    /**
     * Takes three strings from the submit path and is handed unchanged to every view holder this
     * delegate creates.
     */
    public final Function3<String, String, String, Unit> onSubmit;
    //endregion

    //region Constructor
    public NewsletterDelegate(Activity activity, final Function3<? super String, ? super String, ? super String, Unit> onSubmit) {
        super();
        // Fails at once for a null activity instead of later, when a holder is created.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.onSubmit = (Function3<String, String, String, Unit>) onSubmit;
    }
    //endregion

    //region Delegate methods
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new NewsletterViewHolder(activity, parent, onSubmit);
    }

    public boolean isForViewType(List<DiscoFeedItem> items, int position) {                        // checks the class of the type to display
        Intrinsics.checkNotNullParameter(items, "items");
        // Only newsletter items match, and position must be a valid index into items.
        return items.get(position) instanceof DiscoNewsletterItem;
    }

    public void onBindViewHolder(List<DiscoFeedItem> items, int position,
                                               RecyclerView.ViewHolder holder,
                                               List<Object> payloads) {
        NewsletterViewHolder newsletterViewHolder = (NewsletterViewHolder) holder;
        // The holder is cast without a check, and an item of another type at this position is
        // simply not bound.
        if (items.get(position) instanceof DiscoNewsletterItem) {
            DiscoNewsletterItem discoNewsletterItem = (DiscoNewsletterItem) items.get(position);
            newsletterViewHolder.onBind(discoNewsletterItem);
        }
    }
    //endregion

    //region inner type - view holder
    public final static class NewsletterViewHolder
        extends BindingViewHolder<DiscoNewsletterItem, InlInputBinding> {
        //region Fields
        public final Context context;
        public final Function3<String, String, String, Unit> submitCallback;
        /**
         * Bound to the main looper, so the delayed reset posted after a success runs on the UI
         * thread.
         */
        public final Handler handler;
        //endregion

        //region Constructor
        public NewsletterViewHolder(final Context context, final ViewGroup parent, final Function3<? super String, ? super String, ? super String, Unit> submitCallback) {
            super(inflateBinding(context, parent));
            this.context = context;
            this.submitCallback = (Function3<String, String, String, Unit>) submitCallback;
            this.handler = new Handler(Looper.getMainLooper());
            TextView inputEditText = this.binding.inputEditText;
            Intrinsics.checkNotNullExpressionValue(inputEditText, "binding.inputEditText");
            // Any edit, including the setText calls made in onBind, runs afterTextChanged and so
            // hides a validation error that is showing.
            inputEditText.addTextChangedListener((TextWatcher)(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    TextView errorTextView = binding.emailValidationErrorTextView;
                    Intrinsics.checkNotNullExpressionValue(errorTextView, "binding.emailValidationErrorTextView");                // hides the email validation error while typing
                    ViewExtensionKt.beGone(errorTextView);
                    // Returns the send button and the input background to their plain state on
                    // every change to the text.
                    binding.sendButton.setHovered(false);
                    binding.inputEditText.setBackgroundResource(R.drawable.drawable_newsletter_input_bg);
                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }));
        }
        //endregion

        //region Inflate binding
        private static InlInputBinding inflateBinding(Context context, ViewGroup parent) {                                       //to inflate the input form/box
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflates with the parent's context and without attaching to the parent, because
            // RecyclerView attaches the row itself; the context argument is only null-checked.
            InlInputBinding inflated = InlInputBinding.inflate(ContextExtensionsKt.inflater(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(parent.context.inflater(), parent, false)");
            return inflated;
        }
        //endregion

        //region Other methods
        public final void hideKeyboard() {
            // Focus is cleared even when no input method service is available; in that case the
            // keyboard call is skipped.
            this.binding.inputEditText.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) this.context.getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(this.binding.inputEditText.getWindowToken(), 0);
            }

        }

        @Override
        public void onBind(DiscoNewsletterItem item) {                                                                    //it binds the data to the view
            // A null item binds nothing, so the recycled row keeps showing its previous content.
            if (item != null) {
                this.itemView.setTag(R.id.viewType, item);
                ImageView logoImageView = this.binding.logoImageView;
                Intrinsics.checkNotNullExpressionValue(logoImageView, "binding.logoImageView");
                ImageViewExtensionsKt.loadSvg(logoImageView, item.getImageUrl());
                this.binding.titleTextView.setText(item.getTitle());
                this.binding.descriptionTextView.setText(item.getDescription());
                this.binding.sendButton.setHovered(false);
                // Cancels any reset still pending from an earlier bind of this recycled holder, so
                // it cannot act on the new item.
                this.handler.removeCallbacksAndMessages(null);
                if (item.getEmail() != null) {
                    this.binding.inputEditText.setText(item.getEmail());
                    // The stored email is used once: it is copied into the input and removed from
                    // the item, so a later rebind shows an empty field.
                    item.setEmail((String)null);
                } else {
                    this.binding.inputEditText.setText((CharSequence)"");
                }

                // Fresh focus and click listeners are set on each bind so that they refer to the
                // current item and not the one bound before.
                this.binding.inputEditText.setOnFocusChangeListener(new NewsletterFocusListener(this, item));

                this.binding.sendButton.setOnClickListener(new NewsletterSubmitClickListener(this, item));        //on button click
                this.updateResponseState(item);
            }

        }

        /**
         * Takes the icon, a background drawable resource id and a resolved color int; the text
         * shown always comes from the item's response text.
         */
        public final void showResponse(DiscoNewsletterItem item, Drawable icon, int backgroundId, int color) {         // shows the response result in place of the send button and the terms text
            LinearLayout responseResultContainer = this.binding.responseResultContainer;
            Intrinsics.checkNotNullExpressionValue(responseResultContainer, "binding.responseResultContainer");
            ViewExtensionKt.beVisible(responseResultContainer);
            Button sendButton = this.binding.sendButton;
            Intrinsics.checkNotNullExpressionValue(sendButton, "binding.sendButton");
            ViewExtensionKt.beGone(sendButton);
            TextView acceptTermsTextView = this.binding.acceptTermsTextView;
            Intrinsics.checkNotNullExpressionValue(acceptTermsTextView, "binding.acceptTermsTextView");
            ViewExtensionKt.beGone(acceptTermsTextView);
            this.binding.responseResultIconImageView.setImageDrawable(icon);
            // The background resource is applied to the whole response container, not to the icon
            // or the text.
            this.binding.responseResultContainer.setBackgroundResource(backgroundId);
            this.binding.responseResultTextView.setText(item.getResponseText());
            this.binding.responseResultTextView.setTextColor(color);
        }

        // hides the response, or shows the success or error response depending on the newsletter status
        public final void updateResponseState(DiscoNewsletterItem item) {
            // Branches on the position of the status in its enum: 0 hides the response container,
            // 1 shows success, 2 shows error, and any other position changes nothing.
            int ordinal = item.getNewsletterStatus().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        Drawable errorIcon = this.itemView.getContext().getDrawable(R.drawable.ic_newsletter_error);
                        int errorBackground = R.drawable.drawable_newsletter_error_bg;
                        int errorColor = ContextCompat.getColor(this.itemView.getContext(), R.color.newsletter_error_color);
                        // Unlike the success branch, the error branch keeps the typed text in the
                        // input.
                        this.showResponse(item, errorIcon, errorBackground, errorColor);
                    }
                } else {
                    Drawable successIcon = this.itemView.getContext().getDrawable(R.drawable.ic_newsletter_success);
                    int successBackground = R.drawable.drawable_newsletter_success_bg;
                    int successColor = ContextCompat.getColor(this.itemView.getContext(), R.color.newsletter_success_color);
                    this.showResponse(item, successIcon, successBackground, successColor);
                    // After a success the input is emptied, and 4000 ms later a
                    // NewsletterResetRunnable for this item runs on the main looper, unless a new
                    // bind cancels it first.
                    this.binding.inputEditText.setText((CharSequence)"");
                    this.handler.postDelayed((Runnable)(new NewsletterResetRunnable(this, item)), 4000L);
                }
            } else {
                LinearLayout responseResultContainer = this.binding.responseResultContainer;
                Intrinsics.checkNotNullExpressionValue(responseResultContainer, "binding.responseResultContainer");
                ViewExtensionKt.beGone(responseResultContainer);
            }

        }
        //endregion
    }
    //endregion
}
