/*
 * Adapter delegate for story-bundle teasers marked as focus or carrying an image color, inflating
 * the story-bundle layout through the base class's inflater. Holder creation and binding are
 * inherited from the base class, so this class only decides which items it takes and which layout
 * they get.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.model.ArticleType;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;

import app.ui.binding.ArticleStoryBundleBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StoryBundleFocusDelegate extends BaseFeedDelegate<ArticleStoryBundleBinding> {

    // Default-argument constructor: bit 2 of the mask means onItemClick was omitted
    public StoryBundleFocusDelegate(Activity activity, Function1 onItemClick, int mask, DefaultConstructorMarker marker) {
        this(activity, (mask & 2) != 0 ? null : onItemClick);
    }

    public StoryBundleFocusDelegate(Activity activity, Function1<? super DiscoFeedItem, Unit> onItemClick) {
        // The item callback goes only to the base class and is not stored here; no teaser callback
        // is passed.
        super(activity, onItemClick, null);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // BaseFeedDelegate
    public ArticleStoryBundleBinding getBinding(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ArticleStoryBundleBinding inflate = ArticleStoryBundleBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        return inflate;
    }

    @Override
    public boolean isForViewType(List<? extends DiscoFeedItem> items, int position) {
        List list = (List) items;
        Intrinsics.checkNotNullParameter(list, "items");
        DiscoFeedItem discoFeedItem = (DiscoFeedItem) list.get(position);
        if (discoFeedItem instanceof UIArticleTeaserModel) {
            UIArticleTeaserModel uIArticleTeaserModel = (UIArticleTeaserModel) discoFeedItem;
            // Example: a story bundle that is not focus but has any non-null image color matches;
            // one with neither is rejected, as is any other article type whatever its focus or
            // color.
            if (uIArticleTeaserModel.getArticleType() == ArticleType.StoryBundle &&
                    (uIArticleTeaserModel.isFocus() || uIArticleTeaserModel.getImageColor() != null)) {
                return true;
            }
        }
        return false;
    }
}
