/*
 * Shows a list of images in a ViewPager that loops: when there are two or more images, it adds two
 * phantom pages, so adapter position 0 repeats the last image and the final position repeats the
 * first. instantiateItem maps each adapter position to a real image and inflates the layout. It
 * then loads the chosen image variant, builds the HTML caption with tenant-specific styling and
 * sets a page counter. Clicks go to the callback given to setSlideClickCallback. destroyItem
 * removes the view that instantiateItem returned as its key.
 */
package ch.valneza.unitystory.ui.slideshow

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.misc.extensions.fromHtml
import ch.valneza.unity.ui.misc.extensions.loadImageWithPlaceholder
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitystory.R

open class SlideshowViewPagerAdapter(
    private val context: Context,
    private val items: List<Image>,
    @LayoutRes private val resId: Int,
    private val unityPreferenceUtils: UnityPreferenceUtils? = null,
    private val linkStyle: UnityLinkSpanTextStyle? = null,
    private val unityTenantsGroup: UnityTenantsGroup,
    private val imageKey: String? = DEFAULT_IMAGE_KEY
) : PagerAdapter() {

    /**
     * Stays null until setSlideClickCallback is called; until then, taps on a slide do nothing.
     */
    private var slideClickCallback: ((Image?) -> Unit)? = null

    /**
     * Built only on first use, which happens only for the TWELVE_APP tenant group.
     */
    private val captionFontsStyler: CaptionCustomFontsSpanTextStyle by lazy {
        CaptionCustomFontsSpanTextStyle()
    }

    fun setSlideClickCallback(value: ((Image?) -> Unit)? = null) {
        slideClickCallback = value
    }

    private fun getImageDescriptionSpanned(slide: Image?): CharSequence? =
        slide?.htmlDescription(creditColor)?.fromHtml()

    /**
     * Walks backwards so that deleting a character does not shift indices still to be checked; the
     * builder keeps the spans from the HTML caption.
     */
    private fun removeNewlines(text: CharSequence): CharSequence {
        val builder = SpannableStringBuilder(text)
        for (i in builder.length - 1 downTo 0) {
            if (builder[i] == '\n') builder.delete(i, i + 1)
        }
        return builder
    }

    /**
     * Gives a 1-based label. Inner positions already equal the real index plus one. For example,
     * with 3 images (count 5), positions 0 to 4 show 3, 1, 2, 3, 1.
     */
    private fun getCounterText(position: Int): String {
        var counterPosition = position
        if (counterPosition == 0) {
            counterPosition = items.size
        } else if (position == count - 1) {
            // phantom item last -> set to 1 for first
            counterPosition = 1
        }
        return getCounter(counterPosition, counterSize)
    }

    private fun getSlideClickListener(imageSlide: Image?) = View.OnClickListener {
        slideClickCallback?.invoke(imageSlide)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    /**
     * Only lists of two or more get the two phantom pages; a single image gets one page and no
     * looping, and an empty list gets none.
     */
    override fun getCount(): Int = if (items.size > 1) items.size + 2 else items.size

    open val creditColor: String
        get() = context.getString(R.string.unityStoryCreditColor)

    open val counterSize: Int
    get() = items.size

    /**
     * Open so subclasses can change the format; with the default, position 2 of 3 reads "2 / 3".
     */
    open fun getCounter(position: Int, size: Int) = "$position / $size"

    /**
     * True position (without phantom slides)
     */
    fun getTrueSlidePosition(position: Int) =
        run {
            // With 3 images, positions 0, 1, 2, 3, 4 map to indices 2, 0, 1, 2, 0. With one image
            // the count is 1, so position 0 maps to index 0.
            var pos = position
            if (pos == 0) {
                pos = items.size - 1
            } else if (pos == count - 1) {
                pos = 0
            } else pos -= 1

            pos
        }

    /**
     * instantiateItem returns the page view itself as the key object, so a plain equality check is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): View {

        //view
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        //serve data
        val item = items[getTrueSlidePosition(position)]
        val variantsMap = item?.variants

        // Inflated without a parent; the view is added to the container at the end of this method.
        val itemView = inflater.inflate(resId, null)
        val imageView = itemView.findViewById<ImageView>(R.id.uaslImageView)
        val captionTextView = itemView.findViewById<TextView>(R.id.uaslCaptionTextView)
        val pageCounterTextView = itemView.findViewById<TextView>(R.id.uaslPageCounterTextView)

        // show story image
        val imageVariant = variantsMap?.let {
            // Tries the configured key first, then the default key. If neither variant exists, the
            // result is null and loadImageWithPlaceholder gets a null source.
            variantsMap[imageKey ?: DEFAULT_IMAGE_KEY]
                ?: variantsMap[DEFAULT_IMAGE_KEY]
        }

        imageView?.loadImageWithPlaceholder(imageVariant?.src)

        imageView?.setBackgroundResource(R.color.unityFullscreenBackgroundColor)

        // PROMETHEUS captions are flattened to one paragraph here, and below they get a single
        // leading newline.
        val htmlCaption: CharSequence? = if (unityTenantsGroup != UnityTenantsGroup.PROMETHEUS) {
            getImageDescriptionSpanned(item)
        } else {
            getImageDescriptionSpanned(item)?.let { removeNewlines(it) }
        }

        // hack to add universally new lines between title and credentials
        var customCaption = htmlCaption

        if (unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
            customCaption = htmlCaption?.let { TextUtils.concat("\n", it) } ?: "\n$htmlCaption"
        }

        // The text must be set before the link and font stylers below run, because both read the
        // current text.
        captionTextView?.text = customCaption

        // The preference utils scale the base dimension in pixels, so the size is applied in px
        // units.
        if (unityPreferenceUtils != null) {
            captionTextView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                unityPreferenceUtils.getStoryCalculatedDetailsFontSize(
                    itemView.context.resources.getDimensionPixelSize(R.dimen.unity_video_description_text_size)
                ).toFloat()
            )
        }
        // Without this, the clickable spans in the caption would not react to taps.
        captionTextView?.movementMethod = LinkMovementMethod.getInstance()
        pageCounterTextView?.text = getCounterText(position)

        imageView?.setOnClickListener(
            getSlideClickListener(
                item
            )
        )

        if (linkStyle != null) {
            captionTextView?.let { linkStyle.setStyle(it) }
        }

        if (unityTenantsGroup == UnityTenantsGroup.TWELVE_APP) {
            captionTextView?.let { captionFontsStyler.setStyle(it, item) }
        }

        // Stores the adapter position, not the real index, under the caption view id.
        itemView.setTag(
            R.id.uaslCaptionTextView,
            position
        )
        // Tapping the page and tapping the image both pass the same item to the callback.
        itemView.setOnClickListener(
            getSlideClickListener(
                item
            )
        )

        container.addView(itemView)

        return itemView
    }

    companion object {
        const val DEFAULT_IMAGE_KEY = "1200px"
    }
}
