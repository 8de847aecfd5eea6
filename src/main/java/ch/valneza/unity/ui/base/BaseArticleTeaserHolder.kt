/*
 * Open view holder bound to FeedItem that passes its context, layout and parent straight to
 * BaseRecyclerViewHolder for inflation.
 */
package ch.valneza.unity.ui.base

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ch.valneza.unity.sdk.model.domain.FeedItem

open class BaseArticleTeaserHolder(context: Context, @LayoutRes layoutId: Int, parent: ViewGroup) : BaseRecyclerViewHolder<FeedItem>(context, layoutId, parent)
