/*
 * Binds a subcategory row with its title, optional divider and background color. Taps on the whole
 * row go to a ToggleClickListener built from the item and this holder.
 */
package app.menu.holder

import android.view.View
import android.view.ViewGroup
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.base.misc.extensions.inflater
import app.menu.item.MenuItem2
import app.menu.item.MenuSubCategoryItem
import app.ui.base.BindingViewHolder
import app.ui.binding.ItemMenuSubCategoryBinding

class MenuSubCategoryViewHolder(
    parent: ViewGroup,
    @JvmField val callback: ((DomainCategoryItem, Boolean) -> Unit)
) : BindingViewHolder<MenuItem2, ItemMenuSubCategoryBinding>(
    ItemMenuSubCategoryBinding.inflate(parent.context.inflater(), parent, false)
) {

    override fun onBind(item: MenuItem2) {
        // Throws ClassCastException if another MenuItem2 subtype is bound here.
        val menuItem = item as MenuSubCategoryItem
        binding.imscTitleTextView.text = menuItem.text

        val separator = binding.imSeparatorView
        separator.beVisibleIf(menuItem.isWithDivider)

        val backgroundColor = menuItem.backgroundColor
        itemView.setBackgroundColor(backgroundColor)


        // A new listener is set on every bind and replaces the one for the item this holder showed
        // before.
        itemView.setOnClickListener(ToggleClickListener(item, this))
    }
}
