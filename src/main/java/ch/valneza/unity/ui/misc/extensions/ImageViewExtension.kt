/*
 * Extension functions that load images into ImageViews through Glide, plus tint helpers and a
 * shared request listener. Each loader builds a Glide request from the URL, adds placeholder,
 * error or crop options, and ends with into(this). Several loaders skip the disk cache. The
 * recycler and placeholder-colour loaders first check that the activity or context can still show
 * UI, and clear the view when the URL is empty. simpleRequestListener passes success or failure to
 * an optional callback and leaves Glide's own handling in place.
 */
package ch.valneza.unity.ui.misc.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import ch.valneza.unity.ui.misc.glide.GlideUrlCustomCacheKey

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

import java.util.Calendar

/**
 * check if imageView is not able to load the URL
 */
fun ImageView.isNotPossibleToLoadURL(url: String?) = url.isNullOrEmpty() || !context.isValidContextForDisplayingUI()

/**
 * Loads with no disk caching. When a colour resource is given, that colour is the placeholder and
 * a transparent drawable is the fallback.
 */
fun ImageView.loadImageNoCache(url: String?, colorRes: Int? = null) {
    val glideBuilder = Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE)
    // Without a colour only the disk cache strategy is applied; placeholder and fallback stay at
    // Glide's default.
    colorRes?.let {
        glideBuilder.apply(
            RequestOptions()
                .placeholder(ColorDrawable(context.getColorCompat(it)))
                .fallback(ColorDrawable(Color.TRANSPARENT))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        )
    }
    glideBuilder.into(this)
}

/**
 * Loads for list items with a spinner placeholder and no disk cache, and reports the outcome
 * through successCallback.
 */
fun ImageView.loadImageRecycler(
    url: String?,
    centerCrop: Boolean = false,
    successCallback: ((ImageLoadingState) -> Unit)? = null
) {
    val activityOrContext = context.getActivity() ?: context
    // The context check runs before any Glide call, so an unusable activity or context ends the
    // call and leaves the view untouched.
    if (!activityOrContext.isValidContextForDisplayingUI()) {
        return
    }
    if (isNotPossibleToLoadURL(url)) {
        // Clearing cancels any earlier request on this view, so a reused view with no URL does not
        // keep a previous image.
        Glide.with(this).clear(this)
        return
    }

    Glide.with(context)
        .load(url)
        .listener(simpleRequestListener(successCallback))
        .placeholder(provideProgressPlaceholder(context))
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
        .apply {
            if (centerCrop) {
                centerCrop()
            }
        }
        .into(this)
}

/**
 * A null or empty URL does nothing and leaves the current image in place. The error drawable is
 * set only for a positive resource id.
 */
fun ImageView.loadImageWithErrorHolder(url: String?, @DrawableRes error: Int? = null) {
    if (!TextUtils.isEmpty(url)) {
        Glide.with(this)
            .load(url)
            .run {
                if (error != null && error > 0) error(error) else this
            }
            .fitCenter().into(this)
    }
}

fun ImageView.loadImageWithPlaceholder(
    url: String?,
    colorString: String? = null,
    keepCacheOneDay: Boolean? = false,
    successCallback: ((ImageLoadingState) -> Unit)? = null
) {
    loadImageWithPlaceholderColor(
        url,
        context.parseColor(colorString),
        keepCacheOneDay,
        successCallback
    )
}

fun ImageView.loadImageWithPlaceholderColor(
    url: String?,
    colorInt: Int?,
    keepCacheOneDay: Boolean? = false,
    successCallback: ((ImageLoadingState) -> Unit)? = null
) {
    val activityOrContext = context.getActivity() ?: context
    if (!activityOrContext.isValidContextForDisplayingUI()) {
        return
    }
    if (url.isNullOrEmpty()) {
        Glide.with(this).clear(this)
        return
    }
    // Content URIs go to Glide as plain strings; any other URL is wrapped in
    // GlideUrlCustomCacheKey.
    val urlWithHeaders =
        if (!url.startsWith("content://")) GlideUrlCustomCacheKey(url) else url

    Glide.with(context)
        .load(urlWithHeaders)
        .apply {
            // day-of-year signature makes the cached image expire once a day
            if (keepCacheOneDay == true) {
                // A load on day 45 is keyed "45" and one on day 46 is keyed "46", so the second
                // does not reuse the first.
                signature(ObjectKey(Calendar.getInstance().get(Calendar.DAY_OF_YEAR).toString()))
            }
        }
        .listener(simpleRequestListener(successCallback))
        .apply(
            RequestOptions()
                .placeholder(ColorDrawable(colorInt ?: Color.TRANSPARENT))
                .fallback(ColorDrawable(colorInt ?: Color.TRANSPARENT))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        )

        .into(this)
}

/**
 * Kotlin picks this overload for a non-null Int argument. The nullable overload below handles a
 * null or omitted error.
 */
fun ImageView.loadRoundImageWith(url: String?, @DrawableRes error: Int) {
    if (!TextUtils.isEmpty(url)) {
        Glide.with(this).load(url).error(error).apply(RequestOptions.circleCropTransform())
            .into(this)
    }
}

fun ImageView.loadRoundImageWith(url: String?, @DrawableRes error: Int? = null) {
    if (!TextUtils.isEmpty(url)) {
        Glide.with(this).load(url)
            .run {
                if (error != null && error > 0) error(error) else this
            }
            .apply(RequestOptions.circleCropTransform())
            .into(this)
    }
}


private fun provideProgressPlaceholder(
    context: Context
): CircularProgressDrawable = CircularProgressDrawable(context).apply {
    strokeWidth = 5f
    centerRadius = 30f
    // The drawable is started here so the spinner animates while it is shown as the placeholder.
    start()
}

fun ImageView.setColorWithRes(@ColorRes colorRes: Int) = setColorWithValue(
    context.getColorCompat(colorRes)
)

fun ImageView.setColorWithValue(@ColorInt color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

fun simpleRequestListener(
    successCallBack: ((ImageLoadingState) -> Unit)?
) = object : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        successCallBack?.invoke(ImageLoadingState.Error(e))
        // Returning false lets Glide go on to set the image or error drawable on the target; the
        // callback only observes the outcome.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        successCallBack?.invoke(ImageLoadingState.Success)
        return false
    }
}
