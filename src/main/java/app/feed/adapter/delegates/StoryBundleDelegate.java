/*
 * Adapter delegate for story bundle teasers. It claims rows whose item is a UIArticleTeaserModel
 * of type StoryBundle and inflates an ArticleContainerBinding for them. Creating and binding the
 * holder is left to BaseFeedDelegate, which gets the activity, the optional click callback and
 * null for its third argument.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.model.ArticleType;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;

import app.ui.binding.ArticleContainerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StoryBundleDelegate extends BaseFeedDelegate<ArticleContainerBinding> {
    // Default-argument constructor: bit 2 of the mask leaves out the click callback.
    public StoryBundleDelegate(Activity activity, Function1 clickCallback, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask drops the callback; the third super parameter is null.
        super(activity, (defaultsMask & 2) != 0 ? null : clickCallback, null);
        // Java requires the super call to come first, so this null check on activity runs only
        // after the base constructor has already received it.
        Intrinsics.checkNotNullParameter(
                activity,
                "activity"
        );
    }

    public StoryBundleDelegate(Activity activity, Function1<? super DiscoFeedItem, Unit> clickCallback) {
        super(activity, clickCallback, null);
        Intrinsics.checkNotNullParameter(
                activity,
                "activity"
        );
    }

    @Override
    public boolean isForViewType(@NonNull List<? extends DiscoFeedItem> items, int position) {
        // Both conditions are needed: a teaser of another ArticleType, or any item that is not a
        // teaser, returns false.
        return items.get(position) instanceof UIArticleTeaserModel &&
                ((UIArticleTeaserModel) items.get(position)).getArticleType() == ArticleType.StoryBundle;
    }

    @Override
    public ArticleContainerBinding getBinding(ViewGroup viewGroup) {
        // Inflates with the base class's inflater and with attachToParent set to false, leaving
        // the RecyclerView to attach the row.
        return ArticleContainerBinding.inflate(
                this.inflater,
                viewGroup,
                false
        );
    }
}
