/*
 * Renders the section header rows of the feed. isForViewType picks the rows that belong here, and
 * onCreateViewHolder inflates one of two header layouts chosen by the viewType given at
 * construction. onBindViewHolder fills the holder from the UISectionItem and attaches a click
 * listener that reports that item to itemClickListener. SectionViewHolder finds the title, logo,
 * container and divider views in whichever binding it gets. Its onBind then sets the text, the
 * colours and the logo, using one colour set for the newsticker section and another for every
 * other section.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UISectionItem;

import app.ui.binding.ArticleSectionBinding;
import app.ui.binding.IsSectionBinding;
import app.ui.base.BindingViewHolder;
import app.util.text.StringFormatHelpers;
import app.feed.adapter.BaseAdapterDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Displays the visuals for sections
 */
public class SectionDelegate extends BaseAdapterDelegate<List<? extends DiscoFeedItem>> {

    public final Activity activity;
    /**
     * Optional; when it is null, header clicks do nothing.
     */
    public final @Nullable Function1<DiscoFeedItem, Unit> itemClickListener;
    /**
     * Layout resource id that decides which binding onCreateViewHolder inflates.
     */
    public final int viewType;

    // Default-argument constructor: bit 2 of the mask leaves out the click listener.
    public SectionDelegate(final Activity activity,
                           final @Nullable Function1 itemClickListener,
                           final int viewType,
                           final int defaultsMask,
                           final DefaultConstructorMarker marker) {
        this(activity, (defaultsMask & 2) != 0 ? null : itemClickListener, viewType);
    }

    public SectionDelegate(final Activity activity,
                           final @Nullable Function1<? super DiscoFeedItem, Unit> itemClickListener,
                           final int resourceId) {
        this.activity = activity;
        // The cast is unchecked; the callback is later invoked with items taken from the feed
        // list.
        this.itemClickListener = (Function1<DiscoFeedItem, Unit>) itemClickListener;
        this.viewType = resourceId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent) {
        // Example: a delegate built with R.layout.item_section_above_line inflates
        // IsSectionBinding, and any other viewType gets ArticleSectionBinding. Both are wrapped in
        // the same holder, which copes with either binding.
        return new SectionViewHolder(
                activity,
                (viewType == R.layout.item_section_above_line)
                        ? IsSectionBinding.inflate(LayoutInflater.from(activity), parent, false)
                        : ArticleSectionBinding.inflate(LayoutInflater.from(activity), parent, false)
        );
    }

    @Override
    public boolean isForViewType(final @NonNull List<? extends DiscoFeedItem> items,
                                 final int position) {
        // Accepts only section items that are not flagged as above-the-line. For example, a
        // UISectionItem whose isAboveLine() is true returns false here, as does any item of
        // another type.
        final DiscoFeedItem item = items.get(position);
        return (item instanceof UISectionItem && !((UISectionItem) item).isAboveLine());
    }

    @Override
    public void onBindViewHolder(@NonNull List<? extends DiscoFeedItem> items,
                                 final int position,
                                 @NonNull final RecyclerView.ViewHolder holder,
                                 @NonNull final List<Object> payloads) {
        StringFormatHelpers.requireNonNullLists(items, "items", holder, "holder", payloads, "payloads");

        // Items that are not sections are skipped, so they get neither a bind nor a click listener
        // from this delegate.
        if (items.get(position) instanceof UISectionItem) {
            ((SectionViewHolder) holder).onBind(items.get(position));
            // The listener captures the list and this position at bind time, and a click reports
            // whatever that list holds at that index when it fires.
            holder.itemView.setOnClickListener(new SectionHeaderClickListener(this, items, position));
        }
    }

    /**
     * Holder shared by both section layouts. Any of its view references may be null when the
     * binding does not provide that view, so every use in onBind is guarded.
     */
    public static final class SectionViewHolder extends BindingViewHolder<DiscoFeedItem, ViewBinding> {
        public final Activity activity;

        public final @Nullable TextView titleView;
        public final @Nullable ImageView imageView;
        public final @Nullable ConstraintLayout container;
        public final @Nullable View dividerView;

        public SectionViewHolder(final @NonNull Activity activity,
                                 final ViewBinding binding) {
            super(binding);
            this.activity = activity;
            // The item_section binding is looked at first, then the above-the-line one.
            titleView = (binding instanceof ArticleSectionBinding && ((ArticleSectionBinding) binding).isSectionTextView != null)
                    ? ((ArticleSectionBinding) binding).isSectionTextView
                    : (binding instanceof IsSectionBinding ? ((IsSectionBinding) binding).sectionTextView : null);
            // Each lookup follows the same order. An IsSectionBinding fails the first test and
            // yields its own view, while an ArticleSectionBinding whose field is null falls
            // through to the second test.
            imageView = (binding instanceof ArticleSectionBinding && ((ArticleSectionBinding) binding).isSectionImageView != null)
                    ? ((ArticleSectionBinding) binding).isSectionImageView
                    : (binding instanceof IsSectionBinding ? ((IsSectionBinding) binding).sectionImageView : null);
            container = (binding instanceof ArticleSectionBinding && ((ArticleSectionBinding) binding).isConstraintLayout != null)
                    ? ((ArticleSectionBinding) binding).isConstraintLayout
                    : (binding instanceof IsSectionBinding ? ((IsSectionBinding) binding).constraintLayout : null);
            dividerView = (binding instanceof ArticleSectionBinding && ((ArticleSectionBinding) binding).isBottomView != null)
                    ? ((ArticleSectionBinding) binding).isBottomView
                    : (binding instanceof IsSectionBinding ? ((IsSectionBinding) binding).bottomView : null);
        }

        @Override
        public void onBind(final @Nullable DiscoFeedItem data) {
            // The tag is set before the type check, so even data that is not a section is recorded
            // on the row view.
            itemView.setTag(R.id.viewType, data);
            if (!(data instanceof UISectionItem)) {
                return;
            }

            final UISectionItem uiSection = (UISectionItem) data;

            // A null or empty title, or a special category, clears the text. Clearing matters
            // because a recycled holder would otherwise keep the previous section's title.
            if (uiSection.getSectionModel().getTitle() == null
                    || uiSection.getSectionModel().getTitle().length() == 0
                    || uiSection.isSpecialCategory()) {
                if (titleView != null) {
                    titleView.setText("");
                }
            } else {
                // Because && binds tighter than ||, this reads as pointerCategoryID != null OR
                // (categoryItem != null AND its feed != null). Those sections get the title
                // wrapped in a SpannableStringBuilder, and the others get the title string as it
                // is.
                if (uiSection.getSectionModel().getPointerCategoryID() != null ||
                        uiSection.getCategoryItem() != null &&
                                uiSection.getCategoryItem().getFeed() != null) {
                    final SpannableStringBuilder sb =
                            new SpannableStringBuilder(
                                    (uiSection.getSectionModel().getTitle() != null)
                                            ? uiSection.getSectionModel().getTitle()
                                            : ""
                            );
                    if (titleView != null) {
                        titleView.setText(sb);
                    }
                } else {
                    if (titleView != null) {
                        titleView.setText(uiSection.getSectionModel().getTitle());
                    }
                }
            }

            // The custom type identifier picks the colours. For "newsticker", the container, title
            // and divider get greyBlue20Fixed, newstickerTextColor and grey79. Any other value,
            // including null, gives backgroundColor, textColor and divider_section_color, and
            // calling equals on the literal keeps a null id from throwing.
            final String id = uiSection.getSectionModel().getCustomTypeIdentifier();
            if (container != null) {
                container.setBackgroundColor(
                        ContextCompat.getColor(activity,
                                ("newsticker".equals(id)) ? R.color.greyBlue20Fixed : R.color.backgroundColor)
                );
            }
            if (titleView != null) {
                titleView.setTextColor(
                        ContextCompat.getColor(activity,
                                ("newsticker".equals(id)) ? R.color.newstickerTextColor : R.color.textColor)
                );
            }
            if (dividerView != null) {
                dividerView.setBackgroundColor(
                        ContextCompat.getColor(activity,
                                ("newsticker".equals(id)) ? R.color.grey79 : R.color.divider_section_color)
                );
            }

            // Zueritipp wins over Das Magazin when both flags are set. A section with neither flag
            // gets null, which clears any logo left on a recycled holder.
            final @Nullable Drawable drawable;
            if (uiSection.isZueritipp()) {
                drawable = ContextCompat.getDrawable(activity, R.drawable.ic_logo_zuritipp_dark);
            } else if (uiSection.isDasMagazin()) {
                drawable = ContextCompat.getDrawable(activity, R.drawable.ic_logo_das_magazin);
            } else {
                drawable = null;
            }
            if (imageView != null) {
                imageView.setImageDrawable(drawable);
            }
        }
    }
}
