/*
 * Binds a bottom-links menu row: each bind creates a new SimpleCategoryAdapter, attaches it to the
 * row's recycler view with a horizontal LinearLayoutManager and fills its categories from the
 * item's links. The adapter gets a CategoryClickHandler built from this holder, which also exposes
 * the public categoryClickListener.
 */
package app.menu.holder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.ui.base.misc.extensions.inflater
import app.menu.SimpleCategoryAdapter
import ch.valneza.disco.ui.screens.menu.adapter.viewholders.CategoryClickHandler
import app.menu.item.MenuBottomLinksItem
import app.menu.item.MenuItem2
import app.ui.base.BindingViewHolder
import app.ui.binding.ItemMenuBottomLinksBinding

class MenuBottomLinksViewHolder(
    private val context: Context,
    parent: ViewGroup,
    val categoryClickListener: ((DomainCategoryItem, Boolean) -> Unit)
) : BindingViewHolder<MenuItem2, ItemMenuBottomLinksBinding>(
    ItemMenuBottomLinksBinding.inflate(parent.context.inflater(), parent, false)
) {
    /**
     * Replaced on every onBind, so it only refers to the last bound item; reading it before the
     * first bind throws UninitializedPropertyAccessException.
     */
    lateinit var menuLinksAdapter: SimpleCategoryAdapter

    override fun onBind(item: MenuItem2) {
        // Throws ClassCastException if any other MenuItem2 subtype is bound here.
        val bottomItem = item as MenuBottomLinksItem
        menuLinksAdapter = SimpleCategoryAdapter(context, CategoryClickHandler(this))
        binding.imblRecyclerView.adapter = menuLinksAdapter
        binding.imblRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Appends in arrayLinks order, so with a non-reversed horizontal layout the first link
        // appears at the start of the row.
        menuLinksAdapter.categories.addAll(bottomItem.arrayLinks)
    }
}
