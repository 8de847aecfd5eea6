/*
 * Supplies and binds the rows of a related-articles list; it claims every position, so all items
 * are shown as article teasers. On creation each holder inflates the teaser layout and hands its
 * views to an ArticleItemViewHolderController. Each bind resets the row's height and BindOccured
 * tag, fills the views through that controller, attaches an ArticleClickListener, and posts a
 * ViewHeightSyncer. The BindOccured tag links the steps: bind sets it false, the syncer sets it
 * true after layout, and syncers of other rows only resize rows whose tag is true.
 */
package app.feed.related.article;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.R;
import ch.valneza.disco.misc.ui.widgets.ArticleFocusImageView;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;
import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController;

import app.feed.adapter.BaseAdapterDelegate;
import app.ui.binding.ArticleTeaserBinding;
import app.ui.binding.IaArticleImageBinding;
import app.ui.base.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class RelatedArticlesAdapter extends BaseAdapterDelegate<List<DiscoFeedItem>> {
    public final Activity activity;
    public final Function1<DiscoFeedItem, Unit> clickListener;

    public RelatedArticlesAdapter(Activity activity, Function1<? super DiscoFeedItem, Unit> clickListener) {
        this.activity = activity;
        this.clickListener = (Function1<DiscoFeedItem, Unit>) clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Mask 8 with a null argument means the holder stores no article listener, so only the
        // whole-row click listener is wired.
        return new RelatedArticleViewHolder(activity, parent, clickListener, null, 8, null);
    }

    @Override
    public boolean isForViewType(List<DiscoFeedItem> items, int position) {
        // Matches without looking at the item, so any list this delegate serves is treated
        // entirely as article rows.
        return true;
    }

    @Override
    public void onBindViewHolder(List<DiscoFeedItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RelatedArticleViewHolder viewHolder = (RelatedArticleViewHolder) holder;
        DiscoFeedItem item = items.get(position);
        // Marks the row as not yet settled, so a sibling's pending ViewHeightSyncer leaves it
        // alone while it is being rebound.
        viewHolder.itemView.setTag(R.id.BindOccured, Boolean.FALSE);
        // A recycled row may still carry a fixed height from an earlier sync; going back to wrap
        // content lets the syncer compare the new content's natural height.
        viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The item must be a UIArticleTeaserModel; any other DiscoFeedItem makes this cast throw
        // ClassCastException.
        viewHolder.controller.bindView((UIArticleTeaserModel) item, viewHolder.articleClickListener);
        // A new listener per bind captures the current item, so a recycled row never reports the
        // item it showed before.
        viewHolder.itemView.setOnClickListener(new ArticleClickListener(viewHolder, item));
        // Posting defers the height sync until after layout, when the row and its parent have
        // measured heights to compare.
        viewHolder.itemView.post(new ViewHeightSyncer(viewHolder));
    }

    /**
     * Keeps the parent group so ViewHeightSyncer can read its height and walk its children, plus
     * the listeners and the controller that fills the views.
     */
    public static final class RelatedArticleViewHolder extends BindingViewHolder<DiscoFeedItem, IaArticleImageBinding> {
        public final ViewGroup parent;
        public final Function1<DiscoFeedItem, Unit> feedClickListener;
        public final Function1<UIArticleTeaserModel, Unit> articleClickListener;
        public final ArticleItemViewHolderController controller;

        public RelatedArticleViewHolder(Context context, ViewGroup parent, Function1 feedClickListener,
                                        Function1 articleClickListener, int defaultsMask,
                                        DefaultConstructorMarker marker) {
            // The binding is built in a static helper because it has to exist before the
            // superclass constructor runs.
            super(inflateBinding(parent));
            this.parent = parent;
            this.feedClickListener = feedClickListener;
            // Bit 8 set means no article click listener was passed.
            this.articleClickListener = (defaultsMask & 8) != 0 ? null : articleClickListener;
            controller = new ArticleItemViewHolderController();
            // A fresh row starts unsettled, so sibling syncers do not resize it before its first
            // bind has finished.
            this.itemView.setTag(R.id.BindOccured, Boolean.FALSE);
            View itemView = this.itemView;
            // findViews must run here, before any bindView call in onBindViewHolder, because
            // binding writes into the views it looks up.
            controller.findViews(itemView);
        }

        /**
         * Looks up each required child in turn and updates missingId before every lookup, so the
         * exception names the first view that is absent; for example, if the image view exists but
         * the bottom guideline does not, the message names iaBottomGuideline. The root is cast to
         * ConstraintLayout and passed both as the binding's root and as a layout field.
         */
        private static IaArticleImageBinding inflateBinding(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related_artilcle, parent, false);
            int missingId = R.id.iaArticleImageView;
            ArticleFocusImageView imageView = (ArticleFocusImageView) view.findViewById(missingId);
            if (imageView != null) {
                missingId = R.id.iaBottomGuideline;
                Guideline bottomGuideline = (Guideline) view.findViewById(missingId);
                if (bottomGuideline != null) {
                    missingId = R.id.iaBottomView;
                    View bottomView = view.findViewById(missingId);
                    if (bottomView != null) {
                        // The bottom view is a nested teaser layout, so it gets its own binding
                        // inside this one.
                        ArticleTeaserBinding bottomBinding = ArticleTeaserBinding.bind(bottomView);
                        missingId = R.id.iaKeywordTextView;
                        TextView keywordTextView = (TextView) view.findViewById(missingId);
                        if (keywordTextView != null) {
                            missingId = R.id.iaLeftGuideline;
                            Guideline leftGuideline = (Guideline) view.findViewById(missingId);
                            if (leftGuideline != null) {
                                missingId = R.id.iaRightGuideline;
                                Guideline rightGuideline = (Guideline) view.findViewById(missingId);
                                if (rightGuideline != null) {
                                    missingId = R.id.iaTitleTextView;
                                    TextView titleTextView = (TextView) view.findViewById(missingId);
                                    if (titleTextView != null) {
                                        missingId = R.id.iaViewBelowImage;
                                        View viewBelowImage = view.findViewById(missingId);
                                        if (viewBelowImage != null) {
                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                            return new IaArticleImageBinding(rootLayout, imageView, bottomGuideline,
                                                    bottomBinding, keywordTextView, leftGuideline, rightGuideline,
                                                    titleTextView, viewBelowImage, rootLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, with missingId still holding that view's
            // id.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
