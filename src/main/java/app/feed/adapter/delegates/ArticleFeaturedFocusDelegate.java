/*
 * Provides the row type for large teasers that are also marked as focus. isForViewType accepts a
 * UIArticleTeaserModel only when isBigItem() and isFocus() both hold, and getBinding inflates
 * IaViewBelowImageBinding for it. The activity and both optional click callbacks are passed
 * unchanged to BaseFeedDelegate.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;

import app.ui.binding.IaViewBelowImageBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ArticleFeaturedFocusDelegate extends BaseFeedDelegate<IaViewBelowImageBinding> {

    // Default-arguments constructor: mask bits 2 and 4 leave the listeners out.
    public ArticleFeaturedFocusDelegate(
        final Activity activity,
        final Function1 itemClickListener,
        final Function1 feedItemClickListener,
        final int defaultsMask,
        final DefaultConstructorMarker marker
    ) {
        // For example, defaultsMask 4 keeps itemClickListener and nulls feedItemClickListener, and
        // 0 passes both as given. The marker is never read.
        this (
            activity,
            (defaultsMask & 2) != 0 ? null : itemClickListener,
            (defaultsMask & 4) != 0 ? null : feedItemClickListener
        );
    }

    public ArticleFeaturedFocusDelegate(
        final Activity activity,
        final Function1 itemClickListener,
        final Function1 feedItemClickListener
    ) {
        super (
            activity,
            itemClickListener,
            feedItemClickListener
        );
        // Only the activity must be non-null. Either listener may be null.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @NotNull
    @Override
    public IaViewBelowImageBinding getBinding(@NotNull ViewGroup parent) {
        // The inherited inflater builds the row without attaching it to parent, so the
        // RecyclerView can add it itself.
        IaViewBelowImageBinding binding = IaViewBelowImageBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return binding;
    }

    @Override
    public boolean isForViewType(@NonNull List<? extends DiscoFeedItem> items, int position) {
        List itemList = (List) items;
        Intrinsics.checkNotNullParameter(itemList, "items");
        DiscoFeedItem item = (DiscoFeedItem) itemList.get(position);
        // The instanceof test guards both casts. A big teaser that is not focus returns false
        // here, though ArticleFeaturedDelegate still accepts it.
        return item instanceof UIArticleTeaserModel && (((UIArticleTeaserModel) item).isBigItem()
                && ((UIArticleTeaserModel) item).isFocus());
    }
}
