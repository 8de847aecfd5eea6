/*
 * Binds a blank spacer row whose height and background color come from the item.
 */
package app.menu.holder

import android.view.ViewGroup
import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.unity.ui.base.misc.extensions.inflater
import app.menu.item.MenuEmptySpaceItem
import app.menu.item.MenuItem2
import app.ui.base.BindingViewHolder
import app.ui.binding.ItemMenuEmptyViewBinding

class MenuEmptySpaceViewHolder(
    parent: ViewGroup,
) : BindingViewHolder<MenuItem2, ItemMenuEmptyViewBinding>(
    ItemMenuEmptyViewBinding.inflate(parent.context.inflater(), parent, false)
) {

    override fun onBind(item: MenuItem2) {
        val menuItem = item as MenuEmptySpaceItem

        val cx = itemView.context
        // These params are changed in place; inflating with the parent and attachToRoot false
        // gives itemView params generated by that parent, so they exist here.
        val params = itemView.layoutParams

        // Converts heightInDp through convertDpToPixels with the view context; the result is
        // written straight into layout params.
        params.height = cx.convertDpToPixels(menuItem.heightInDp)

        // Set on every bind so a recycled spacer does not keep an earlier color.
        itemView.setBackgroundColor(menuItem.backgroundColor)
    }
}
