/*
 * Binds an expandable category row: the title, an arrow shown only when the category has
 * subcategories, the divider and the background color. The arrow points up when the item is opened
 * and down otherwise. Taps on the whole row and taps on the arrow go to two different listener
 * classes, and each of them receives the item and this holder.
 */
package app.menu.holder

import android.view.View
import android.view.ViewGroup
import ch.valneza.disco.R
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.base.misc.extensions.inflater
import app.menu.item.MenuCategoryItem
import app.menu.item.MenuItem2
import app.ui.base.BindingViewHolder
import app.ui.binding.ItemMenuCategoryBinding

class MenuCategoryViewHolder(
    parent: ViewGroup,
    @JvmField val callback: ((DomainCategoryItem, Boolean) -> Unit)
) : BindingViewHolder<MenuItem2, ItemMenuCategoryBinding>(
    ItemMenuCategoryBinding.inflate(parent.context.inflater(), parent, false)
) {
    override fun onBind(item: MenuItem2) {
        val menuItem = item as MenuCategoryItem
        binding.imcTitleTextView.text = menuItem.text
        with(binding.imcArrowImageView) {
            beVisibleIf(menuItem.isHaveSubcategories)
        }
        // Both branches set an image, so a recycled holder never keeps the previous row's arrow
        // direction.
        if (menuItem.isOpened) {
            binding.imcArrowImageView.setImageResource(R.drawable.ic_arrow_up)
        } else {
            binding.imcArrowImageView.setImageResource(R.drawable.ic_arrow_down)
        }
        // The arrow has its own listener, so a tap on it is handled by the arrow view and does not
        // reach the row listener.
        itemView.setOnClickListener(UnselectedCategoryClickListener(item, this))
        binding.imcArrowImageView.setOnClickListener(SelectedCategoryClickListener(item, this))

        with(binding.imSeparatorView) {
            beVisibleIf(menuItem.isWithDivider)
        }
        // Set on every bind so a recycled view does not keep another item's color.
        itemView.setBackgroundColor(menuItem.backgroundColor)
    }
}
