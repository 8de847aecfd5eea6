/*
 * Binds one ContentRating into a rating row: it wires the like and dislike buttons to the
 * constructor callbacks, turns the up and down counts into two percentages and a progress value,
 * and tints the controls according to hasVoted. onBind drives everything. It fills the texts and
 * the bar, then calls handleRatingStatus, then applyStyle. applyStyle does work only in the blue
 * style and runs last, so its tints win over the earlier ones.
 */
package ch.valneza.unitystory.ui.rating

import android.content.res.ColorStateList
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ch.valneza.unity.domain.misc.extensions.getUnityQuantityString
import ch.valneza.unity.sdk.model.data.ContentRating
import ch.valneza.unity.ui.base.BaseRecyclerViewHolder
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unitystory.R
import ch.valneza.unitystory.misc.extensions.setCompatBackgroundTintWithColorRes


import kotlin.math.roundToInt

import ch.valneza.unity.ui.misc.extensions.setColorWithValue

/**
 * Inflates the video layout when isBlueStyle is set, otherwise the article layout; both callbacks
 * receive the item bound at click time.
 */
// The views of item_article_rating, looked up on the item view.
private val android.view.View.iarDislikeButton: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.iarDislikeButton)!!
private val android.view.View.iarDislikeIconImageView: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iarDislikeIconImageView)!!
private val android.view.View.iarDislikeRatioTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.iarDislikeRatioTextView)!!
private val android.view.View.iarLikeButton: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.iarLikeButton)!!
private val android.view.View.iarLikeIconImageView: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iarLikeIconImageView)!!
private val android.view.View.iarLikeRatioTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.iarLikeRatioTextView)!!
private val android.view.View.iarRateProgressbar: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.iarRateProgressbar)!!
private val android.view.View.iarRatingTitleTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.iarRatingTitleTextView)!!
private val android.view.View.iarResultRowContainerView: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.iarResultRowContainerView)!!
private val android.view.View.iarSumOfVotesTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.iarSumOfVotesTextView)!!

/**
 * The layout is fixed at construction by isBlueStyle. Each view property above runs findViewById
 * again on every access, and its !! throws if that layout lacks the id, so both layouts must
 * contain every id used here.
 */
class ContentRatingViewHolder(
    parent: ViewGroup,
    private val likeCallBack: (ContentRating) -> Unit,
    private val dislikeCallBack: (ContentRating) -> Unit,
    private val isBlueStyle: Boolean = false
) : BaseRecyclerViewHolder<ContentRating?>(parent.context, if (isBlueStyle) R.layout.item_article_rating_video else R.layout.item_article_rating, parent) {

    override fun onBind(item: ContentRating?) {
        super.onBind(item)
        // A null item returns right after the base bind, so the views keep whatever the previous
        // bind set.
        if (item == null) return

        with(itemView) {
            // Listeners are replaced on each bind and capture this item, so a recycled row reports
            // the item it currently shows.
            iarDislikeButton.setOnClickListener { dislikeCallBack(item) }
            iarLikeButton.setOnClickListener { likeCallBack(item) }

            val totalRatings = item.ratings.up + item.ratings.down
            // This is the rounded liked share of all votes, and takeIf avoids dividing by zero.
            // For example, 1 up and 2 down gives 33.33, which rounds to 33.
            val likedRatio = totalRatings.takeIf { it > 0 }?.let {
                ((item.ratings.up / totalRatings.toDouble()) * 100).roundToInt()
            } ?: 0

            when {
                // With no votes both sides show 0% and the bar is empty.
                totalRatings == 0 -> {
                    iarRateProgressbar.progress = 0
                    iarDislikeRatioTextView.text = "0%"
                    iarLikeRatioTextView.text = "0%"
                }
                else -> {
                    // The disliked value comes from the rounded liked value, so the two always add
                    // up to 100. With 1 up and 2 down it is 67, and the bar shows this disliked
                    // share.
                    val dislikedRatio = 100 - likedRatio
                    iarRateProgressbar.progress = dislikedRatio
                    iarDislikeRatioTextView.text = "$dislikedRatio%"
                    iarLikeRatioTextView.text = "$likedRatio%"
                }
            }

            iarRatingTitleTextView.text = item.label
            iarSumOfVotesTextView.text = context.getUnityQuantityString("RatingsTitle", totalRatings)

            // The order matters. handleRatingStatus resets the tints first, and in blue style
            // applyStyle then overwrites the dislike button's background tint.
            handleRatingStatus(item)
            applyStyle(item.hasVoted)
        }
    }

    private fun applyStyle(hasVoted: Boolean?) {
        // The article style keeps the colors from its layout and from handleRatingStatus.
        if (!isBlueStyle) return
        with(itemView) {
            val whiteColor = ContextCompat.getColor(context, R.color.unityWhiteColor)
            val greenColor = ContextCompat.getColor(context, R.color.unityVideoRateUp)
            val redColor = ContextCompat.getColor(context, R.color.unityVideoRateDown)

            iarRatingTitleTextView.setTextColor(whiteColor)
            iarSumOfVotesTextView.setTextColor(greenColor)
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

            iarDislikeButton.setCompatBackgroundTintWithColorRes(R.color.unityRatingVideoButtonBackground)
            iarLikeButton.setCompatBackgroundTintWithColorRes(R.color.unityRatingVideoButtonBackground)

            iarDislikeButton.setColorWithValue(whiteColor)
            iarLikeButton.setColorWithValue(whiteColor)
            iarDislikeIconImageView.setColorWithValue(redColor)
            iarLikeIconImageView.setColorWithValue(greenColor)

            iarDislikeRatioTextView.setTextColor(redColor)
            iarLikeRatioTextView.setTextColor(greenColor)

            // True turns the like button green and false turns the dislike button red, while null
            // leaves both white.
            if (hasVoted == true) {
                iarLikeButton.setColorWithValue(greenColor)
            } else if (hasVoted == false) {
                iarDislikeButton.setColorWithValue(redColor)
            }

            // If getDrawable returns null, the bar keeps its current progress drawable.
            context.getDrawable(R.drawable.progress_rate_video_view)?.let { progressDrawable ->
                iarRateProgressbar.progressDrawable = progressDrawable
            }
        }
    }

    private fun handleRatingStatus(item: ContentRating) {
        with(itemView) {
            // Both buttons are reset to the active colors on every bind because the holder is
            // reused, and only then is the vote-specific color applied.
            iarLikeButton.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.unity_rating_active)
            )
            iarDislikeButton.setCompatBackgroundTintWithColorRes(R.color.unity_rating_active)
            // The result row appears only when hasVoted is true or false.
            iarResultRowContainerView.beVisibleIf(item.hasVoted != null)

            if (item.hasVoted == true) {
                iarLikeButton.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.unityLikedColor)
                )
            } else if (item.hasVoted == false) {
                iarDislikeButton.setCompatBackgroundTintWithColorRes(R.color.unity_rating_inactive)
            }
        }
    }
}
