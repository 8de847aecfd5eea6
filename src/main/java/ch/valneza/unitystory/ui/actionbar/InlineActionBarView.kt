/*
 * Shows a row of community actions (like, comments, share, bookmark) for one article, driven by
 * the activity-wide StoryOverlayViewModel. Every constructor inflates the binding and fetches the
 * view model, and setStory then stores the article and registers a single observer on
 * communityStatus. Each status update copies the community data into the article and then
 * refreshes the like, comment, share and bookmark views in that order. Clicks are forwarded to a
 * weakly held event handler given through setEventHandler. The observer is removed on detach, and
 * the isObserving flag lets a later setStory register it again.
 */
package ch.valneza.unitystory.ui.actionbar

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.local.StoryCommunityStatus
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unity.ui.base.misc.extensions.getActivity
import ch.valneza.unity.ui.base.misc.extensions.performHapticFeedback
import ch.valneza.unitystory.R
import ch.valneza.unitystory.databinding.UnityStoryInlineActionBarBinding
import ch.valneza.unitystory.di.UnityStoryInjector
import ch.valneza.unitystory.misc.events.UnityArticleCommunityEventsHandler
import ch.valneza.unitystory.misc.extensions.removeBackgroundDrawable
import ch.valneza.unitystory.misc.extensions.setCompatBackgroundTintWithColor
import ch.valneza.unitystory.ui.viewmodel.StoryOverlayViewModel

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.lang.ref.WeakReference

import ch.valneza.unity.ui.misc.extensions.setColorWithRes

class InlineActionBarView : LinearLayout {
    private var article: UnityArticle? = null
    /**
     * Held weakly so the bar does not keep the handler alive; once it is gone, clicks, tinting
     * choices and count hiding all behave as if no handler were set.
     */
    private var eventHandler: WeakReference<UnityArticleCommunityEventsHandler>? = null

    /**
     * Stops repeated setStory calls from registering the observer again; cleared on detach so a
     * reattached bar can observe once more.
     */
    private var isObserving = false

    private lateinit var binding: UnityStoryInlineActionBarBinding
    private lateinit var viewModel: StoryOverlayViewModel

    /**
     * One fixed instance, so removeObserver on detach removes exactly the observer that setStory
     * added.
     */
    private val observer: Observer<StoryCommunityStatus> = Observer { onCommunityStatus(it) }
    private val btnClickListener: OnClickListener = OnClickListener { onButtonClick(it) }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Dispatches by the id of the clicked container, not the inner button; any other id only gets
     * the haptic feedback.
     */
    private fun onButtonClick(view: View) {
        view.performHapticFeedback(true)
        when (view.id) {
            R.id.thumbsUp -> eventHandler?.get()?.likeItem()
            R.id.bookmark -> eventHandler?.get()?.bookmarkItem()
            R.id.commentsNumber -> eventHandler?.get()?.openStoryComments()
            R.id.shareNumber -> eventHandler?.get()?.openShareDialog()
        }
    }

    /**
     * Background tinting is used only when a handler exists and reports that counts are shown;
     * with no handler, or with counts hidden, the view is dimmed instead, for example to alpha 0.4
     * when disabled.
     */
    private fun checkEnabled(view: View, value: Boolean) {
        when {
            view is FloatingActionButton && eventHandler?.get()?.hideCommunityCount() == false -> {
                view.setCompatBackgroundTintWithColor(
                    if (value) {
                        ContextCompat.getColor(context, R.color.unityPrimaryColor)
                    } else {
                        ContextCompat.getColor(context, R.color.unityFabDisabledColor)
                    }
                )
            }
            else -> view.alpha = if (value) 1f else 0.4f
        }
    }

    /**
     * Below API 29 the text color is forced to the primary color.
     */
    private fun disableDarkTheme(textView: TextView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.unityPrimaryColor))
        }
    }

    /**
     * Null, empty or blank text shows as "0", so a missing count reads "0" while "12" passes
     * through unchanged.
     */
    private fun formatText(text: String?): String? {
        return if (text.isNullOrBlank()) "0" else text
    }

    private fun init(context: Context) {
        // Attaching to this layout makes the inflated row a child of the bar itself.
        binding = UnityStoryInlineActionBarBinding.inflate(LayoutInflater.from(context), this, true)
        // The view model is scoped to the hosting activity, so every bar in that activity shares
        // one instance and one communityStatus; the context must resolve to a ComponentActivity or
        // the cast throws.
        viewModel = (context.getActivity() as ComponentActivity).viewModels<StoryOverlayViewModel> {
            UnityStoryInjector.appComponent().viewModelFactory
        }.value
    }

    private fun onCommunityStatus(communityData: StoryCommunityStatus) {
        // Keeps the article's own community data in step with the latest status; this is skipped
        // when any part of the chain is null.
        article?.content?.meta?.clientdata?.let {
            it.community = communityData.communityData
        }
        updateLike(communityData)
        updateComment(communityData)
        updateShare(communityData)
        updateBookmark(communityData)
    }

    /**
     * When an article is set, the bookmark is always drawn as disabled; the status passed in is
     * not read.
     */
    private fun updateBookmark(communityData: StoryCommunityStatus?) {
        article?.let {
            checkEnabled(binding.bookmarkButton, false)
        }
    }

    private fun updateButtonsView() {
        // With no handler, or when the handler returns false, nothing changes, and counts hidden
        // earlier are never shown again here.
        eventHandler?.get()?.hideCommunityCount()?.let { isHidden ->
            if (isHidden) {
                binding.thumbsUpCount.beGone()
                binding.commentsNumberCount.beGone()
                binding.bookmarkCount.beGone()
                binding.shareNumberCount.beGone()
                binding.thumbsUpButton.removeBackgroundDrawable()
                binding.commentsNumberButton.removeBackgroundDrawable()
                binding.bookmarkButton.removeBackgroundDrawable()
                binding.shareNumberButton.removeBackgroundDrawable()
            }
        }
    }

    private fun updateComment(communityData: StoryCommunityStatus?) {
        article?.let {
            if (it.isCommentingEnabled) {
                binding.commentsNumber.setOnClickListener(btnClickListener)
                // The count is only refreshed while commenting is enabled; otherwise the previous
                // text stays in place.
                binding.commentsNumberCount.text =
                    formatText(communityData?.communityData?.comments)
                disableDarkTheme(binding.commentsNumberCount)
            } else {
                binding.commentsNumber.setOnClickListener(null)
            }
            checkEnabled(binding.commentsNumberButton, it.isCommentingEnabled)
        }
    }

    private fun updateLike(communityData: StoryCommunityStatus?) {
        article?.let {
            if (it.isLikeEnabled) {
                binding.thumbsUp.setOnClickListener(btnClickListener)
            } else {
                binding.thumbsUp.setOnClickListener(null)
            }
            checkEnabled(binding.thumbsUpButton, it.isLikeEnabled)
        }

        // Unlike the other updates, the like colour and count are written even when no article is
        // set.
        binding.thumbsUpButton.setColorWithRes(
            if (communityData?.isLiked == true) {
                R.color.unityLikedColor
            } else {
                R.color.unityWhiteColor
            }
        )

        binding.thumbsUpCount.text = formatText(communityData?.communityData?.likes)
        disableDarkTheme(binding.thumbsUpCount)
    }

    private fun updateShare(community: StoryCommunityStatus?) {
        this.article?.let {
            if (it.isSharingEnabled) {
                // As with comments, the share count keeps its old text while sharing is disabled.
                binding.shareNumberCount.text = formatText(community?.communityData?.shares)
                binding.shareNumber.setOnClickListener(btnClickListener)
                disableDarkTheme(binding.shareNumberCount)
            } else {
                binding.shareNumber.setOnClickListener(null)
            }
            checkEnabled(binding.shareNumberButton, it.isSharingEnabled)
        }
    }

    fun hideLikeButton() {
        binding.thumbsUp.beGone()
        binding.usiabPaddingHolder.beVisible()
    }

    /**
     * Removing the observer here stops updates reaching a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the bar's own observer is removed; other bars and observers of the activity's
        // shared LiveData keep theirs.
        viewModel.communityStatus?.removeObserver(observer)
        isObserving = false
    }

    fun setEventHandler(handler: UnityArticleCommunityEventsHandler) {
        this.eventHandler = WeakReference(handler)
        updateButtonsView()
    }

    /**
     * Falls back to the activity as lifecycle owner. Only the owner from the first call after
     * attach or detach is used, because later calls only replace the article.
     */
    fun setStory(article: UnityArticle?, viewLifecycleOwner: LifecycleOwner? = null) {
        this.article = article

        if (!isObserving) {
            viewModel.communityStatus?.observe(
                viewLifecycleOwner ?: (context.getActivity() as FragmentActivity),
                observer
            )
            isObserving = true
        }
    }

    /**
     * Forces the like button to be visible and clickable whatever isLikeEnabled says, but a later
     * status update resets its listener according to that flag.
     */
    fun setupStandaloneSlideshowUsage() {
        binding.thumbsUp.beVisible()
        binding.thumbsUpButton.setImageResource(R.drawable.ic_dislike_like)
        binding.thumbsUp.setOnClickListener(btnClickListener)

        // Hide other buttons
        binding.commentsNumber.beGone()
        binding.bookmark.beGone()
        binding.shareNumber.beGone()
    }
}
