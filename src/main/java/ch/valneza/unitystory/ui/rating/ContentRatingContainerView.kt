/*
 * Inflates content_rating_view into itself and reads the blue_style attribute to restyle the
 * title, the dividers and the list decoration. It fills the RecyclerView from the view model's
 * ratingData LiveData. viewModel must be assigned before setMetaData, which starts observing with
 * the hosting activity as lifecycle owner and passes ids and tracking data on. Each emitted list
 * shows or hides the title and goes to the adapter, whose like and dislike taps vote through
 * viewModel and then run the optional rate callback.
 */
package ch.valneza.unitystory.ui.rating

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.ContentRating
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beGoneIf
import ch.valneza.unity.ui.base.misc.extensions.getActivity
import ch.valneza.unitystory.R
import ch.valneza.unitystory.ui.viewmodel.ContentRatingViewModel

class ContentRatingContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    // The views of content_rating_view, inflated into this layout.
    private val bigDivider: View get() = findViewById<View>(R.id.bigDivider)!!
    /**
     * Each getter calls findViewById on every access and asserts non-null, so these work only
     * after the layout is inflated in init.
     */
    private val crvTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.crvTitle)!!
    private val smallDivider: View get() = findViewById<View>(R.id.smallDivider)!!
    private val ratingRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ratingRecyclerView)!!

    private fun hideTitle(hide: Boolean) {
        // The large divider stays hidden in blue style even while the title is shown.
        bigDivider.beGoneIf(hide || isBlueStyle)
        crvTitle.beGoneIf(hide)
        smallDivider.beGoneIf(hide)
    }

    /**
     * Runs after each like or dislike vote; when it is null, voting does nothing more.
     */
    private var rateCallback: (() -> Unit)? = null

    /**
     * Each callback sends the vote to viewModel first, so viewModel must be assigned before any
     * row is tapped.
     */
    private val ratingAdapter by lazy {
        ContentRatingAdapter(likeCallback = {
            it?.run {
                viewModel.voteThumpsUp(it)
                rateCallback?.invoke()
            }
        }, dislikeCallback = {
            it?.run {
                viewModel.voteThumpsDown(it)
                rateCallback?.invoke()
            }
        })
    }


    /**
     * Declared before init so its false initializer runs first; processAttributes then overwrites
     * it, and the adapter and item decoration read that final value.
     */
    private var isBlueStyle = false
    lateinit var viewModel: ContentRatingViewModel
    /**
     * Stays null until setMetaData first observes. onAttachedToWindow re-observes only when this
     * is false, which happens after a detach removed the observer, so a first attach alone never
     * subscribes.
     */
    private var isObserving: Boolean? = null
    var observer: Observer<List<ContentRating>>

    init {
        View.inflate(context, R.layout.content_rating_view, this)

        // Set before processAttributes because blue style replaces this text.
        crvTitle.text = context.getUnityString("RatingsExplanation")
        processAttributes(attrs, defStyleAttr)

        ratingRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ratingAdapter.apply {
                blueStyle = isBlueStyle
            }
            // The decoration is chosen once here from the attribute value and is not swapped
            // later.
            addItemDecoration(
                if (isBlueStyle) RateDividerItemDecoration(
                    AppCompatResources.getDrawable(context, R.drawable.ic_blue_theme_rate_divider)
                )
                else DividerItemDecoration(context, RecyclerView.VERTICAL)
            )
            isNestedScrollingEnabled = false
        }

        // The title starts hidden and is shown by the observer only when a non-empty list arrives.
        hideTitle(true)

        observer = Observer {
            hideTitle(it.isEmpty())
            ratingAdapter.submitList(it)
        }
    }

    fun setRateCallback(rateCallback: (() -> Unit)? = null) {
        this.rateCallback = rateCallback
    }

    private fun processAttributes(attrs: AttributeSet? = null, defStyleAttr: Int = 0) {

        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ContentRatingContainerView, defStyleAttr, 0
        )
        isBlueStyle = typedArray.getBoolean(R.styleable.ContentRatingContainerView_blue_style, false)
        setVideoViewStyle(isBlueStyle)
        typedArray.recycle()
    }

    /**
     * Called only with isBlueStyle. When it is true, this hides the large divider, recolors the
     * title, replaces its text and tints the small divider.
     */
    private fun setVideoViewStyle(isNowA: Boolean) {
        if (isNowA) {
            bigDivider.beGone()
            crvTitle.setTextColor(ContextCompat.getColor(context, R.color.unityRatingVideoPrimary))
            crvTitle.isAllCaps = false
            crvTitle.text = context.getUnityString("accessibilityYourOpinion")

            smallDivider.setBackgroundColor(ContextCompat.getColor(
                context,
                if (isBlueStyle) R.color.unityTransparentBlack
                else R.color.unityFullscreenOverlayColor
            ))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isObserving == false) {
            // The activity, not a fragment, is the lifecycle owner, so the observer stays
            // registered while the activity lives unless a detach removes it.
            viewModel.ratingData.observe(context.getActivity() as FragmentActivity, observer)
            isObserving = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isObserving == true) {
            viewModel.ratingData.removeObserver(observer)
            isObserving = false
        }
    }

    fun setMetaData(
        metaDataId: String?,
        article: UnityArticle? = null,
        channel: String? = null,
        videoId: String? = null,
        positionPage: String?,
        isNow: Boolean,
        channelUnity: String?
    ) {

        // Observes without checking isObserving and marks the view as observing, so a later detach
        // removes the observer and a reattach adds it back.
        viewModel.ratingData.observe(context.getActivity() as FragmentActivity, observer)
        isObserving = true
        viewModel.setMetaDataId(metaDataId)
        viewModel.setTrackingData(
            article, channel, videoId, positionPage, isNow, channelUnity
        )
    }
}
