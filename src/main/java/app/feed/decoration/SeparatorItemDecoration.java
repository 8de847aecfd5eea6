/*
 * Spaces and separates the rows of a feed list. getItemOffsets looks up the current and previous
 * feed items by adapter position in the FeedItemAdapter's item list and gives embed teasers a top
 * offset, big or small depending on the row before them. onDrawOver then walks the attached child
 * views and reads the model each one carries as its R.id.viewType tag. It draws the divider
 * drawable across the padded, inset width at the bottom of each row whose model is not one of the
 * excluded kinds. Apart from a reused scratch rectangle, neither method keeps state between calls.
 */
package app.feed.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseFeedAdapter;
import app.feeds.listeners.item.FeedItemAdapter;

import ch.valneza.disco.R;
import ch.valneza.disco.model.ArticleType;
import ch.valneza.disco.model.DateItem;
import ch.valneza.disco.model.DiscoEmbedTeaser;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.DiscoMostPopularHeader;
import ch.valneza.disco.model.DiscoNewsTickerLightModel;
import ch.valneza.disco.model.DiscoNewsletterItem;
import ch.valneza.disco.model.DiscoStubElement;
import ch.valneza.disco.model.DiscoTagItem;
import ch.valneza.disco.model.NewstickerButtonItem;
import ch.valneza.disco.model.UIArticleTeaserModel;
import ch.valneza.disco.model.UISectionItem;
import ch.valneza.unity.ui.misc.extensions.model.ArticleTeaserExtensionsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.drawable.DrawableCompat;
import timber.log.Timber;

public final class SeparatorItemDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    /**
     * Pixels trimmed from both the left and the right end of each divider, on top of the list's
     * own padding.
     */
    public final int horizontalInset;
    public Drawable dividerDrawable;
    public Drawable smallDividerDrawable;
    /**
     * Mutable copy built from the small divider's constant state and tinted white in the
     * constructor; mutate() keeps that tint from reaching other drawables loaded from the same
     * resource.
     */
    public Drawable tintedDividerDrawable;
    /**
     * A second independent copy of the small divider, tinted with R.color.greyBlue20Fixed.
     */
    public Drawable tintedSmallDividerDrawable;
    /**
     * Pixel sizes read once from dimension resources; getItemOffsets uses them as the top offset
     * of embed teasers.
     */
    public int bigMargin;
    public int smallMargin;
    /**
     * Scratch rectangle reused for every child in onDrawOver, so drawing allocates nothing per
     * row.
     */
    public final Rect bounds;

    public SeparatorItemDecoration(Context context, int horizontalInset) {
        super();
        this.context = context;
        this.horizontalInset = horizontalInset;
        Drawable divider_ = context.getDrawable(R.drawable.divider);
        // checkNotNull throws if the resource cannot be loaded, so construction fails at once
        // rather than at draw time.
        Intrinsics.checkNotNull(divider_);
        this.dividerDrawable = divider_;
        Drawable smallDivider_ = context.getDrawable(R.drawable.divider_small);
        Intrinsics.checkNotNull(smallDivider_);
        this.smallDividerDrawable = smallDivider_;
        Drawable.ConstantState constantState_ = smallDivider_.getConstantState();
        Drawable tintedSmall_ = null;
        // A fresh drawable from the shared constant state followed by mutate() gives a copy whose
        // tint does not change other users of the resource; a drawable without constant state
        // leaves null here, and the check below then throws.
        Drawable tintedDividerDrawable_ = constantState_ == null ? null : constantState_.newDrawable();
        if(tintedDividerDrawable_ == null) {
            tintedDividerDrawable_ = null;
        } else {
            tintedDividerDrawable_ = tintedDividerDrawable_.mutate();
        }
        Intrinsics.checkNotNull(tintedDividerDrawable_);
        this.tintedDividerDrawable = tintedDividerDrawable_ ;
        Drawable.ConstantState constantState2_ = this.smallDividerDrawable.getConstantState();
        if(constantState2_ != null) {
            Drawable curDrawable_ = constantState2_.newDrawable();
            if(curDrawable_ != null) {
                tintedSmall_ = curDrawable_.mutate();
            }
        }
        Intrinsics.checkNotNull(tintedSmall_);
        this.tintedSmallDividerDrawable = tintedSmall_ ;

        this.bigMargin = context.getResources().getDimensionPixelSize(R.dimen.embed_margin_big);
        this.smallMargin = context.getResources().getDimensionPixelSize(R.dimen.embed_margin_small);
        // Tints are applied only to the two copies; dividerDrawable and smallDividerDrawable keep
        // their resource colours.
        DrawableCompat.wrap(this.tintedDividerDrawable).setTint(ContextCompat.getColor(context, R.color.white));
        DrawableCompat.wrap(this.tintedSmallDividerDrawable).setTint(ContextCompat.getColor(context, R.color.greyBlue20Fixed));

        this.bounds = new Rect();
    }

    /**
     * Only the top offset is ever set. Example: for items [article, embed marked "small", embed
     * marked "small"], position 1 gets top = bigMargin because the previous item is not an embed,
     * and position 2 gets top = smallMargin.
     */
    @Override
    public void getItemOffsets(Rect rect_, View view_, RecyclerView recyclerView_, RecyclerView.State state_) {
        super.getItemOffsets(rect_, view_, recyclerView_, state_);

        int i_ = recyclerView_.getChildAdapterPosition(view_);
        if(i_ == -1) {
            // the view has no adapter position
            return;
        }
        RecyclerView.Adapter adapter_ = recyclerView_.getAdapter();
        BaseFeedAdapter feedAdapter_;
        // Only a FeedItemAdapter exposes feedListData; with any other adapter both items stay null
        // and the rect keeps the zero offsets set by super.
        if(adapter_ instanceof FeedItemAdapter) feedAdapter_ = (FeedItemAdapter) adapter_;
        else feedAdapter_ = null;
        List items_;
        DiscoFeedItem currentItem_;
        if(feedAdapter_ != null && (items_ = feedAdapter_.feedListData.items) != null) {
            // getOrNull returns null for a position outside the list, for example when the list is
            // shorter than the adapter count.
            currentItem_ = (DiscoFeedItem) CollectionsKt.getOrNull(items_, i_);
        } else {
            currentItem_ = null;
        }

        RecyclerView.Adapter previousAdapter_ = recyclerView_.getAdapter();
        BaseFeedAdapter previousFeedAdapter_;
        if(previousAdapter_ instanceof FeedItemAdapter) {
            previousFeedAdapter_ = (FeedItemAdapter) previousAdapter_;
        } else {
            previousFeedAdapter_ = null;
        }
        List previousItems_;
        DiscoFeedItem previousItem_;
        if(previousFeedAdapter_ != null && (previousItems_ = previousFeedAdapter_.feedListData.items) != null) {
            // At position 0 the index -1 is out of range, so the first row never has a previous
            // item and an embed there gets bigMargin.
            previousItem_ = (DiscoFeedItem) CollectionsKt.getOrNull(previousItems_, i_ - 1);
        } else {
            previousItem_ = null;
        }

        RecyclerView.Adapter nextAdapter_ = recyclerView_.getAdapter();
        BaseFeedAdapter nextFeedAdapter_ = null;
        if(nextAdapter_ instanceof FeedItemAdapter) {
            nextFeedAdapter_ = (FeedItemAdapter) nextAdapter_;
        }
        if(nextFeedAdapter_ != null) {
            List nextItems_ = nextFeedAdapter_.feedListData.items;
            if(nextItems_ != null) {
                i_++;
                DiscoFeedItem nextItem_ = (DiscoFeedItem) CollectionsKt.getOrNull(nextItems_, i_);
            }
        }

        int margin_;
        if(currentItem_ instanceof DiscoEmbedTeaser) {
            if(previousItem_ instanceof DiscoEmbedTeaser) {
                // The small margin applies only between two consecutive embeds, and only when the
                // current embed's marginBottomSize is exactly "small"; any other value, including
                // null, gives bigMargin.
                if(Intrinsics.areEqual(((DiscoEmbedTeaser) currentItem_).getMarginBottomSize(), "small")) {
                    margin_ = this.smallMargin;
                } else {
                    margin_ = this.bigMargin;
                }
            } else {
                margin_ = this.bigMargin;
            }

            rect_.top = margin_;
        } else if(!(currentItem_ instanceof DiscoEmbedTeaser) && previousItem_ instanceof DiscoEmbedTeaser) {
            rect_.top = 0;
        }
    }

    /**
     * Runs after the children are drawn, so dividers appear on top of the row content; the
     * save/restore pair brackets the whole loop.
     */
    @Override
    public void onDrawOver(Canvas canvas_, RecyclerView parent_, RecyclerView.State state_) {
        super.onDrawOver(canvas_, parent_, state_);
        canvas_.save();
        // The horizontal extent is the same for every divider: width 1080, zero padding and inset
        // 48 give x from 48 to 1032.
        int left_ = parent_.getPaddingLeft() + this.horizontalInset;
        int right_ = parent_.getWidth() - parent_.getPaddingRight() - this.horizontalInset;
        // Only attached child views are visited, so dividers are drawn for the rows currently laid
        // out, not for every adapter item.
        int childCount_ = parent_.getChildCount();
        if (childCount_ > 0) {
            int i_ = 0;
            do {
                int next_ = i_ + 1;
                View elView_ = parent_.getChildAt(i_);
                // The decorated bounds include the offsets from getItemOffsets and the view's
                // margins.
                parent_.getDecoratedBoundsWithMargins(elView_, this.bounds);
                // Adding translationY keeps the divider with its row while the row is moved or
                // animated.
                int top_ = this.bounds.bottom + Math.round(elView_.getTranslationY());
                // A view without this tag yields null, which passes every exclusion check below
                // and so gets a divider.
                DiscoFeedItem tag_ = (DiscoFeedItem) elView_.getTag(R.id.viewType);
                // no divider under headers, open story bundles, newsticker items, ads,
                // unfinished most-popular lists and embedded elements
                if (!(tag_ instanceof UISectionItem) &&
                        !(tag_ instanceof UIArticleTeaserModel && ((UIArticleTeaserModel) tag_).getArticleType() == ArticleType.StoryBundle && !((UIArticleTeaserModel) tag_).isLastStoryBundle()) &&
                        !(tag_ instanceof UIArticleTeaserModel && Intrinsics.areEqual(((UIArticleTeaserModel) tag_).getCellType(), "newsticker")) &&
                        !(tag_ instanceof NewstickerButtonItem) &&
                        !(tag_ instanceof DateItem) &&
                        !(tag_ instanceof DiscoStubElement) &&
                        !(tag_ instanceof DiscoMostPopularHeader && ((DiscoMostPopularHeader) tag_).isOpened()) &&
                        !(tag_ instanceof UIArticleTeaserModel && (ArticleTeaserExtensionsKt.isAdvertisment(((UIArticleTeaserModel) tag_).getLinkedElement()) || ((UIArticleTeaserModel) tag_).isStoryBundleParent())) &&
                        !(tag_ instanceof UIArticleTeaserModel && Intrinsics.areEqual(((UIArticleTeaserModel) tag_).getCellType(), "most-popular") && !((UIArticleTeaserModel) tag_).isLastMostPopular()) &&
                        !(tag_ instanceof DiscoNewsTickerLightModel) &&
                        !(tag_ instanceof DiscoEmbedTeaser) &&
                        !(tag_ instanceof DiscoNewsletterItem) &&
                        !(tag_ instanceof DiscoTagItem)) {
                    // Logs one debug line per drawn divider on every draw pass.
                    Timber.d("SEPARATOR " + tag_, new Object[0]);
                    Drawable divider_ = this.dividerDrawable;
                    Intrinsics.checkNotNull(divider_);
                    // The divider fills the last intrinsicHeight pixels above the decorated bottom
                    // edge: a bottom edge of 400 and a height of 2 draw from y 398 to 400.
                    int bottom_ = top_ - divider_.getIntrinsicHeight();
                    this.dividerDrawable.setBounds(left_, bottom_, right_, top_);
                    this.dividerDrawable.draw(canvas_);
                }
                // Together with the childCount > 0 guard, this do-while visits indexes 0 to
                // childCount - 1 exactly once each.
                if (next_ >= childCount_) {
                    break;
                } else {
                    i_ = next_;
                }
            } while (true);
        }
        canvas_.restore();
    }

    /**
     * Left empty, so nothing is drawn beneath the rows; all divider drawing happens in onDrawOver.
     */
    @Override
    public void onDraw(Canvas canvas_, RecyclerView parent_, RecyclerView.State state_) {
    }
}
