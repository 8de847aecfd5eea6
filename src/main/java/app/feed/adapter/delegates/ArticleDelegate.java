/*
 * Adapter delegate for article teasers whose cell type is exactly "small" or "panorama"; it
 * supplies the IaArticleBinding layout. Holder creation and binding are not overridden here, so
 * BaseFeedDelegate handles them using both click listeners.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;

import app.ui.binding.IaArticleBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ArticleDelegate extends BaseFeedDelegate<IaArticleBinding> {

  public ArticleDelegate(final Activity activity, final Function1<DiscoFeedItem, Unit> clickListener, final Function1<UIArticleTeaserModel, Unit> linkClickListener) {
    super(activity, clickListener, linkClickListener);
  }

  /**
   * Inflates the binding for this delegate's item layout.
   */
  @Override
  public IaArticleBinding getBinding(final ViewGroup parent) {
    // attachToParent is false because the RecyclerView attaches item views itself.
    return IaArticleBinding.inflate(inflater, parent, false);
  }

  /**
   * This method will decide if the implemented delegate can
   * handle the given list and the associated position provided
   */
  @Override
  public boolean isForViewType(final List<? extends DiscoFeedItem> items, final int position) {
    final DiscoFeedItem item = items.get(position);
    if (item instanceof UIArticleTeaserModel) {
      final String cellType = ((UIArticleTeaserModel) item).getCellType();
      // areEqual is null-safe, so a teaser with a null cell type is rejected rather than throwing.
      // The match is exact and case-sensitive.
      return Intrinsics.areEqual(cellType, "small") || Intrinsics.areEqual(cellType, "panorama");
    }
    return false;
  }
}
