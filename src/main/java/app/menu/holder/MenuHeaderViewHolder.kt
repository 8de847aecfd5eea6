/*
 * Binds a section header row with its text, background color and optional divider. The row height
 * comes from one of two dimension resources, chosen by whether the divider is shown.
 */
package app.menu.holder

import android.content.Context
import android.view.ViewGroup
import ch.valneza.disco.R
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.base.misc.extensions.inflater
import app.menu.item.MenuHeaderItem
import app.menu.item.MenuItem2
import app.ui.base.BindingViewHolder
import app.ui.binding.ItemMenuHeaderBinding

class MenuHeaderViewHolder(
    private val context: Context,
    parent: ViewGroup
) : BindingViewHolder<MenuItem2, ItemMenuHeaderBinding>(
    ItemMenuHeaderBinding.inflate(parent.context.inflater(), parent, false)
) {

    override fun onBind(item: MenuItem2) {
        val header = item as MenuHeaderItem

        binding.imhTextView.text = header.text
        // Divider visibility and row height below both follow the same isWithDivider flag.
        with(binding.imSeparatorView) {
            beVisibleIf(header.isWithDivider)
        }

        val backgroundColor = header.backgroundColor
        itemView.setBackgroundColor(backgroundColor)

        // With a divider the row uses menu_item_height, and without one it uses
        // menu_item_height_no_divider; both values are read in pixels from the constructor
        // context's resources.
        if (header.isWithDivider) {
            itemView.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.menu_item_height)
        } else {
            itemView.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.menu_item_height_no_divider)
        }
    }
}
