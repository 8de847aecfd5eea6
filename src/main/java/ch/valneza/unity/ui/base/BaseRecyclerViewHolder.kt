/*
 * Generic view holder that inflates its layout for the parent without attaching it, and keeps the
 * last item passed to onBind.
 */
package ch.valneza.unity.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutParams

abstract class BaseRecyclerViewHolder<T> (context: Context, @LayoutRes layoutId: Int, parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(context)
        .inflate(layoutId, parent, false)
        .apply {
            /**
             * Falls back to full-width, wrap-content parameters when inflation leaves the root
             * view without layout params.
             */
            if (layoutParams == null) {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        }
){
    open val containerView: View = itemView

    var item: T? = null

    // item is set only here, so overrides that skip super leave it stale.
    open fun onBind(item: T) {
        this.item = item
    }
}
