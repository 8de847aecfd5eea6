/*
 * Supplies the feed adapter with a row type for large article teasers. isForViewType accepts any
 * UIArticleTeaserModel whose isBigItem() is true, and getBinding inflates IaArticleFeaturedBinding
 * for it. The activity and the two optional click callbacks are handed unchanged to
 * BaseFeedDelegate, and every constructor ends in the three-argument one.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;

import app.ui.binding.IaArticleFeaturedBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ArticleFeaturedDelegate extends BaseFeedDelegate<IaArticleFeaturedBinding> {

    // Default-arguments constructor: mask bits 2 and 4 leave the listeners out.
    public ArticleFeaturedDelegate(
        final Activity activity,
        final Function1 itemClickListener,
        final Function1 feedItemClickListener,
        final int defaultsMask,
        final DefaultConstructorMarker marker
    ) {
        // Each set bit replaces its argument with null. For example, mask 6 drops both listeners,
        // and mask 2 keeps only feedItemClickListener. The marker argument is never read.
        this (
            activity,
            (defaultsMask & 2) != 0 ? null : itemClickListener,
            (defaultsMask & 4) != 0 ? null : feedItemClickListener
        );
    }

    // Default-arguments form without the teaser click listener.
    public ArticleFeaturedDelegate(final Activity activity, final Function1 itemClickListener) {
        this(activity, itemClickListener, null);
    }

    public ArticleFeaturedDelegate(
        final Activity activity,
        final Function1 itemClickListener,
        final Function1 feedItemClickListener
    ) {
        super (
            activity,
            itemClickListener,
            feedItemClickListener
        );
        // A null activity is rejected with an exception, while both listeners may stay null.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @NotNull
    @Override
    public IaArticleFeaturedBinding getBinding(@NotNull ViewGroup parent) {
        // inflater is inherited from BaseFeedDelegate. Passing false builds the row against
        // parent's layout params without attaching it, since the RecyclerView adds the view
        // itself.
        IaArticleFeaturedBinding binding = IaArticleFeaturedBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return binding;
    }

    @Override
    public boolean isForViewType(@NonNull List<? extends DiscoFeedItem> items, int position) {
        List itemList = (List) items;
        Intrinsics.checkNotNullParameter(itemList, "items");
        DiscoFeedItem item = (DiscoFeedItem) itemList.get(position);
        // A big teaser that is also focus passes this test as well as
        // ArticleFeaturedFocusDelegate's. Non-teaser items and teasers with isBigItem() false
        // return false.
        return item instanceof UIArticleTeaserModel && ((UIArticleTeaserModel) item).isBigItem();
    }
}
