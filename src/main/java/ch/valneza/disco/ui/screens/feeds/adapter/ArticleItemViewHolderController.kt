/*
 * Binds one article teaser model onto a list row that has already been inflated. findViews must
 * run first: it stores the row and looks up each child view by id, and bindView can then be called
 * again each time the row shows another teaser. bindView sets texts, visibility, colours, padding,
 * the bottom guideline and the time/live/update indicator from the model, mostly based on its
 * focus flag, cell type and article type. The bottom row's icons and counters share the colour
 * from getBottomItemsColor. Two animators are kept between bindings, and bindView clears or pauses
 * them before it may start new ones.
 */
package ch.valneza.disco.ui.screens.feeds.adapter

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import ch.valneza.unity.ui.base.misc.extensions.getActivity
import ch.valneza.disco.R
import ch.valneza.disco.misc.ui.widgets.ArticleFocusImageView
import ch.valneza.disco.model.ArticleType
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.unity.ui.base.misc.extensions.beGoneIf
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.unity.ui.base.misc.extensions.isDarkModeEnabled
import ch.valneza.unity.ui.base.misc.extensions.isVisible
import ch.valneza.unity.ui.misc.extensions.parseColor
import app.feed2.setSpanForAboPlusText
import app.feed2.setTextColorRes
import app.feed2.setTintColorRes
import app.animation.RotationAnimator
import app.animation.ViewCycler
import app.feed.tracking.ArticleImageLoader
import app.feed.tracking.SearchHighlighter
import ch.valneza.unity.ui.misc.extensions.setColorWithValue
import ch.valneza.unity.ui.misc.extensions.setColorWithRes

/**
 * Holds nullable references to the row's child views so one layout can serve several teaser
 * variants: a view whose id is missing from the inflated layout is simply null, and every use goes
 * through a safe call.
 */
class ArticleItemViewHolderController {

    /**
     * Set only by findViews; bindView reads it on its first line, so binding before findViews
     * throws an uninitialized-property exception.
     */
    lateinit var itemView: View
    /**
     * Stored on each bind; the comments click handler invokes the listener passed to that same
     * bind call.
     */
    private var itemListener: ((UIArticleTeaserModel) -> Unit)? = null

    /**
     * All nullable because findViewById returns null for ids the inflated layout does not contain.
     */
    private var articleImageView: ArticleFocusImageView? = null
    private var commentValueTextView: TextView? = null
    private var timeImageView: ImageView? = null
    private var opinionTextView: TextView? = null
    private var timeTextView: TextView? = null
    private var readStateContainer: ViewGroup? = null
    private var articleImageViewContainer: ViewGroup? = null
    private var brandImageView: ImageView? = null
    private var titleTextView: TextView? = null
    private var leadTextView: TextView? = null
    private var updatedImageView: ImageView? = null
    private var readImageView: ImageView? = null
    private var readTextView: TextView? = null
    private var commentImageView: ImageView? = null
    private var videoInContentImageView: ImageView? = null
    private var videoInContentTextView: TextView? = null
    private var liveUpdateView1: View? = null
    private var liveUpdateView2: View? = null
    private var liveUpdateView3: View? = null
    private var liveView1: View? = null
    private var liveView2: View? = null
    private var multimediaTypeImageView: ImageView? = null
    private var typeIconImageView: ImageView? = null
    private var keywordTextView: TextView? = null
    private var plusSignImageView: ImageView? = null
    private var viewBelowImageBackground: View? = null
    private var parentStoryBundle: ViewGroup? = null
    private var bottomGuideline: Guideline? = null
    private var breakingNewsContainer: View? = null
    private var videoInContentView: ViewGroup? = null
    /**
     * Replaced by a new instance on every bind that shows the updated icon; the previous instance
     * is paused near the start of bindView.
     */
    private var updatedImageAnimator: RotationAnimator? = null
    private var updateLaterContainer: ViewGroup? = null
    private var liveContainerFrameLayout: ViewGroup? = null
    private var timeContainerView: ViewGroup? = null
    private var commentaryView: ViewGroup? = null

    /**
     * Created on first use and reused for the life of this controller, so each bind clears it
     * before configuring it again.
     */
    private val liveUpdateAnimator: ViewCycler by lazy { ViewCycler() }

    /**
     * Applies the whole model in order. The time/live block must come after the animator reset,
     * and the Visual/StoryBundle colour block must follow the generic title and keyword colouring,
     * because it overrides them with white.
     */
    fun bindView(item: UIArticleTeaserModel, itemListener: ((UIArticleTeaserModel) -> Unit)? = null) {

        // Stores the bound model on the row under the viewType key, so code that holds only the
        // view can read back the teaser it shows.
        itemView.setTag(R.id.viewType, item)

        this.itemListener = itemListener

        // Image loading is skipped for hidden images; rows with an empty image URL still call the
        // loader here but are hidden further down.
        if (!item.isImageHidden) {
            ArticleImageLoader.loadArticleCropImage(articleImageView, item)
        }

        val searchText = item.searchText

        // On API 29 and later, turning off force-dark keeps the system's automatic dark-mode
        // recolouring from altering the explicit title and lead colours set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            titleTextView?.isForceDarkAllowed = false
            leadTextView?.isForceDarkAllowed = false
        }

        // Newsticker and Visual rows keep their existing text colours here; focused teasers get
        // the fixed grey-blue colour, all others the regular article colour.
        if (item.cellType != "newsticker"
            && item.articleType != ArticleType.Visual
        ) {
            titleTextView?.setTextColor(
                ContextCompat
                    .getColor(
                        itemView.context, if (item.isFocus) {
                            R.color.greyBlue20Fixed
                        } else {
                            R.color.article_text_color
                        }
                    )
            )
            leadTextView?.setTextColor(
                ContextCompat
                    .getColor(
                        itemView.context, if (item.isFocus) {
                            R.color.greyBlue20Fixed
                        } else {
                            R.color.article_text_color
                        }
                    )
            )
        }

        // With a search term, the title and lead are highlighted instead of set plainly, and the
        // model's articleType is set to null. Later checks for Visual or StoryBundle in this call
        // therefore all take their default branches for search results.
        if (searchText.isNullOrEmpty()) {
            titleTextView?.text = item.title
            leadTextView?.text = item.lead
        } else {
            item.articleType = null
            SearchHighlighter.highlightText(titleTextView, searchText, item.title)
            SearchHighlighter.highlightText(leadTextView, searchText, item.lead)
        }

        leadTextView?.beVisibleIf(item.isLeadVisible)

        commentaryView?.beVisibleIf(item.isCommentsVisible)
        commentValueTextView?.text = item.comments
        // Replaced on every bind; fires only when the teaser has a non-null id.
        commentaryView?.setOnClickListener {
            item.id?.let {
                    itemListener?.invoke(item)
            }

        }

        timeImageView?.visibility = View.GONE
        videoInContentView?.beVisibleIf(item.isVideoInContent)

        // Premium rows show the keyword view even with an empty keyword, because their abo-plus
        // span is rendered into it below.
        keywordTextView?.beVisibleIf(item.keyword.isNullOrEmpty().not() || item.isPremium)
        breakingNewsContainer?.beVisibleIf(item.isBreakingNews)
        // An update that is still pending takes precedence over the live state. Example:
        // isLiveVisible true and isUpdateFollowing true shows the update container and hides the
        // live container.
        val isUpdateFollowing = item.isUpdateFollowing
        updateLaterContainer?.beVisibleIf(isUpdateFollowing)
        liveContainerFrameLayout?.beVisibleIf(item.isLiveVisible && !isUpdateFollowing)

        // The multimedia icon appears only in newsticker cells; when both video and slideshow are
        // set, the video drawable is chosen.
        multimediaTypeImageView?.beVisibleIf((item.isSlideshow || item.isVideo) && item.cellType == "newsticker")
        multimediaTypeImageView?.setImageResource(if (item.isVideo) R.drawable.ic_video_grey else R.drawable.ic_slideshow)
        typeIconImageView?.setImageResource(R.drawable.ic_slideshow)
        typeIconImageView?.beVisibleIf(articleImageView?.isVisible() == true && item.isSlideshow)

        // reset animations left over from a previous binding
        liveUpdateAnimator.clear()
        // Pauses any rotation started for an earlier teaser before this binding may create a new
        // animator.
        updatedImageAnimator?.pause()

        // The time text shows when the teaser is unread or live. One of three branches then runs:
        // pending update shows the update label with three cycling dots, live shows the live label
        // with two cycling views, and otherwise the plain time shows with an optional rotating
        // icon. A read, non-live teaser hides the time text and runs none of them.
        timeTextView?.apply {
            beVisibleIf((item.isRead.not() || item.isLiveVisible))
            updatedImageView?.beVisibleIf(item.isUpdatedAtVisible && item.isRead.not() && item.isLiveVisible.not())

            if (item.isRead.not() || item.isLiveVisible){
                if (item.isUpdateFollowing) {
                    timeTextView?.text = timeTextView?.context?.getString(R.string.UpdateLater)
                    timeTextView?.setTextColor(ContextCompat.getColor(timeTextView!!.context,  R.color.greyBlue20))
                    timeTextView?.letterSpacing = 0.1f

                    // Light mode on a non-Visual row gets the blue dot drawable, and Visual rows
                    // or dark mode get white. When no activity can be resolved, isDarkModeEnabled
                    // yields null, which is not true, so the row also gets blue.
                    val updateResId = when{
                        item.articleType != ArticleType.Visual
                                && itemView.context.getActivity()?.isDarkModeEnabled() != true -> R.drawable.circle_update_blue20
                        else -> R.drawable.circle_update_white
                    }
                    // Cycles the three update views between the chosen drawable and grey.
                    liveUpdateAnimator.init(
                        updateResId,
                        R.drawable.circle_update_grey,
                        listOfNotNull(liveUpdateView1, liveUpdateView2, liveUpdateView3),
                        300,
                        true
                    )
                } else if (item.isLiveVisible) {
                    timeTextView?.text = timeTextView?.context?.getString(R.string.Live)
                    timeTextView?.letterSpacing = 0.1f
                    timeTextView?.setTextColor(ContextCompat.getColor(timeTextView!!.context, if (item.isFocus) {R.color.greyBlue20Fixed} else {R.color.greyBlue20}))
                    // Newsticker cells always use white as the first colour, whatever the focus
                    // flag; otherwise focus picks the fixed grey-blue over the live status colour.
                    liveUpdateAnimator.init(
                        if (item.cellType == "newsticker") R.color.white else if (item.isFocus) {
                            R.color.greyBlue20Fixed
                        } else {
                            R.color.live_status
                        },
                        if (item.isFocus) {
                            R.color.white
                        } else {
                            R.color.yellowff
                        },
                        listOfNotNull(liveView1, liveView2)
                    )
                } else {
                    // Letter spacing is reset to 0 because a reused row may still have the 0.1
                    // spacing from a live or update binding.
                    timeTextView?.setTextColor(getBottomItemsColor(item))
                    timeTextView?.letterSpacing = 0f
                    timeTextView?.text = item.time
                    if (item.isUpdatedAtVisible) {
                        updatedImageView?.let {
                            // Wraps the updated icon in a new rotation animator for this binding.
                            updatedImageAnimator = RotationAnimator(it)
                            updatedImageAnimator?.start()
                        }
                    }
                }
            }
        }

        // Premium keywords use the abo-plus span with focus-dependent colours. Otherwise the
        // keyword is set plainly, or highlighted when searching. An empty non-premium keyword is
        // left untouched, since the view is already hidden by the visibility rule above.
        keywordTextView?.apply {
            if (item.isPremium) {
                val color = if (item.isFocus) R.color.greyBlue20Fixed else R.color.keyword_color
                val pColor = if (item.isFocus) R.color.greyBlue20Fixed else R.color.keyword_abo_color
                setSpanForAboPlusText(item.keyword, textColor = color, aboColor = pColor)
            } else {
                if (searchText.isNullOrEmpty()) {
                    text = item.keyword
                } else {
                    if (item.keyword.isNullOrEmpty().not()) {
                        SearchHighlighter.highlightText(keywordTextView, searchText, item.keyword)
                    }
                }
                setTextColor(
                    if (item.isFocus) ContextCompat.getColor(keywordTextView!!.context, R.color.greyBlue20Fixed)
                    else ContextCompat.getColor(keywordTextView!!.context, R.color.keyword_color)
                )
            }
        }
        // Returning true consumes every touch on the breaking-news container, so touches there do
        // not reach the row beneath it.
        breakingNewsContainer?.setOnTouchListener { _, _ -> true }

        // Priority order: focus yellow first, then a story bundle's own parsed image colour, else
        // transparent.
        viewBelowImageBackground?.let { view ->
            val articleViewBackgroundColor = when {
                item.isFocus -> {
                    ContextCompat.getColor(view.context, R.color.yellowff)
                }
                item.articleType == ArticleType.StoryBundle && item.imageColor != null -> {
                    view.context.parseColor(item.imageColor)
                }
                else -> {
                    ContextCompat.getColor(view.context, R.color.transparent)
                }
            }
            viewBelowImageBackground?.setBackgroundColor(articleViewBackgroundColor)
        }

        // Only the last item of a story bundle gets the larger bottom padding, which separates the
        // bundle from the next row.
        val parentStoryBundlePadding =
            if (item.isLastStoryBundle) R.dimen.article_item_guideline else R.dimen.article_item_top_guideline_no
        parentStoryBundle?.setPadding(0, 0, 0, itemView.context.resources.getDimensionPixelSize(parentStoryBundlePadding))

        // guideEnd is measured from the bottom edge. Focused or Visual teasers get the larger
        // margin unless they are the parent of a story bundle.
        val bottomGuidelineMargin =
            if (!item.isStoryBundleParent && (item.isFocus || item.articleType == ArticleType.Visual)) R.dimen.article_item_guideline else R.dimen.article_item_top_guideline_no
        bottomGuideline?.updateLayoutParams<ConstraintLayout.LayoutParams> {
            guideEnd = itemView.context.resources.getDimensionPixelSize(bottomGuidelineMargin)
        }

        // Picks tinted or white styling. Example cases: a focused StoryBundle without an image
        // colour gets the fixed grey-blue plus sign, and a focused Visual gets grey-blue. An
        // unfocused Visual, or a StoryBundle with an image colour, takes the white branch.
        if (item.articleType == ArticleType.Visual || item.articleType == ArticleType.StoryBundle) {
            if ((item.isFocus || item.articleType != ArticleType.Visual) && (item.articleType != ArticleType.StoryBundle || item.imageColor == null)) {
                if (item.isFocus && item.articleType == ArticleType.StoryBundle) {
                    plusSignImageView?.setTintColorRes(R.color.greyBlue20Fixed)
                } else {
                    plusSignImageView?.setTintColorRes(R.color.greyBlue20)
                }
            } else {
                // White overrides the keyword colour set earlier, and premium keywords are
                // re-spanned in white because the span carries its own colours.
                keywordTextView?.setTextColorRes(R.color.white)
                if (item.isPremium) {
                    keywordTextView?.setSpanForAboPlusText(item.keyword, textColor = R.color.white)
                }
                titleTextView?.setTextColorRes(R.color.white)
                plusSignImageView?.setTintColorRes(R.color.white)
            }
        }

        // The opinion label appears only when no brand logo is shown.
        opinionTextView?.beVisibleIf(item.isOpinion && item.isBrandVisible.not())
        if (timeTextView?.context != null) {
            opinionTextView?.setTextColor(ContextCompat.getColor(timeTextView!!.context, if (item.isFocus) R.color.greyBlue20Fixed else R.color.optionTextColor))
        }
        val isBrandVisible = item.isBrandVisible
        brandImageView?.beVisibleIf(isBrandVisible)
        brandImageView?.setColorWithRes(if (item.isFocus) R.color.greyBlue20Fixed else R.color.optionTextColor)

        // Each brand flag sets its own logo; if both are true, the second one set wins.
        if (item.isDasMagazinBrand) {
            brandImageView?.setImageResource(R.drawable.ic_logo_das_magazin)
        }

        if (item.isZuritippBrand) {
            brandImageView?.setImageResource(R.drawable.ic_logo_zuritipp_dark)
        }

        // Complements the time text rule: for a non-live teaser exactly one of the time text and
        // the read state is visible, depending on isRead.
        readStateContainer?.beVisibleIf(item.isRead && item.isLiveVisible.not())

        // The image and its container are hidden either when explicitly flagged or when there is
        // no image URL.
        val hideImage = (item.isImageHidden || item.imageUrl.isNullOrEmpty())
        articleImageViewContainer?.beGoneIf(hideImage)
        articleImageView?.beGoneIf(hideImage)

        // Computed once and applied to every bottom-row icon and label so they always match.
        val bottomItemsColor = getBottomItemsColor(item)

        updatedImageView?.setColorWithValue(bottomItemsColor)
        readImageView?.setColorWithValue(bottomItemsColor)
        readTextView?.setTextColor(bottomItemsColor)
        commentImageView?.setColorWithValue(bottomItemsColor)
        commentValueTextView?.setTextColor(bottomItemsColor)
        videoInContentImageView?.setColorWithValue(bottomItemsColor)
        videoInContentTextView?.setTextColor(bottomItemsColor)
        (videoInContentView?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = when {
            (readStateContainer?.isVisible() == true || timeContainerView?.isVisible() == true) -> {
                // An 8dp left margin separates the video marker from a visible read or time
                // element; otherwise it sits flush at 0. The fallback 0 applies when the read
                // container is null and only the time container is visible.
                readStateContainer?.context?.convertDpToPixels(8) ?: 0
            }
            else -> 0
        }
    }

    /**
     * Uses the row's context, so it also requires findViews to have run; unfocused rows get the
     * regular bottom colour and focused rows get grey.
     */
    private fun getBottomItemsColor(model: UIArticleTeaserModel) =
        if (!model.isFocus) {
            ContextCompat.getColor(itemView.context, R.color.articleBottomItemsColor)
        } else {
            ContextCompat.getColor(itemView.context, R.color.grey7d)
        }

    /**
     * Must be called once per inflated row before any bindView; ids absent from the layout leave
     * the matching field null.
     */
    fun findViews(itemView: View) {
        this.itemView = itemView

        articleImageView = this.itemView.findViewById(R.id.iaArticleImageView)
        commentValueTextView = this.itemView.findViewById(R.id.iaCommentValueTextView)

        timeImageView = this.itemView.findViewById(R.id.iaTimeImageView)
        opinionTextView = this.itemView.findViewById(R.id.iaOpinionTextView)

        timeTextView = this.itemView.findViewById(R.id.iaTimeTextView)
        readStateContainer = this.itemView.findViewById(R.id.iaReadStateContainer)

        articleImageViewContainer = this.itemView.findViewById(R.id.iaArticleImageViewContainer)
        brandImageView = this.itemView.findViewById(R.id.iaBrandImageView)
        titleTextView = this.itemView.findViewById(R.id.iaTitleTextView)
        leadTextView = this.itemView.findViewById(R.id.iaLeadTextView)

        updatedImageView = this.itemView.findViewById(R.id.iaUpdatedImageView)
        readImageView = this.itemView.findViewById(R.id.iaReadImageView)
        readTextView = this.itemView.findViewById(R.id.iaReadTextView)

        commentImageView = this.itemView.findViewById(R.id.iaCommentImageView)

        videoInContentImageView = this.itemView.findViewById(R.id.iaVideoInContentImageView)
        videoInContentTextView = this.itemView.findViewById(R.id.iaVideoInContentTextView)

        liveUpdateView1 = this.itemView.findViewById(R.id.iaLiveUpdateView1)
        liveUpdateView2 = this.itemView.findViewById(R.id.iaLiveUpdateView2)
        liveUpdateView3 = this.itemView.findViewById(R.id.iaLiveUpdateView3)

        liveView1 = this.itemView.findViewById(R.id.iaLiveView1)
        liveView2 = this.itemView.findViewById(R.id.iaLiveView2)
        multimediaTypeImageView = this.itemView.findViewById(R.id.iaArticleMultimediaTypeImageView)
        typeIconImageView = itemView.findViewById(R.id.iaTypeIconImageView)

        keywordTextView = this.itemView.findViewById(R.id.iaKeywordTextView)

        plusSignImageView = this.itemView.findViewById(R.id.iaPlusSignImageView)

        viewBelowImageBackground = this.itemView.findViewById(R.id.iaViewBelowImageBackground)

        parentStoryBundle = this.itemView.findViewById(R.id.iaParentStoryBundle)

        bottomGuideline = this.itemView.findViewById(R.id.iaBottomGuideline)

        breakingNewsContainer = this.itemView.findViewById(R.id.iaBreakingNewsContainer)

        videoInContentView = this.itemView.findViewById(R.id.iaVideoInContentView)

        updateLaterContainer = this.itemView.findViewById(R.id.iaUpdateLaterContrainer)
        liveContainerFrameLayout = this.itemView.findViewById(R.id.iaLiveContainerFrameLayout)
        timeContainerView = this.itemView.findViewById(R.id.iaTimeContainerView)
        commentaryView = this.itemView.findViewById(R.id.iaCommentaryView)
    }

    companion object {
        const val defaultInt = 0
    }
}
