/*
 * Opens the parent category of the clicked selection, or its selected category when there is no
 * parent; with neither set, the click does nothing.
 */
package app.main.menu.click

import android.view.View
import app.ui.main.category.CategorySelection

class CategoryItemClickListener(
    private val activeCategoriesManager: CategoryPagerController,
    private val model: CategorySelection
): View.OnClickListener {

    override fun onClick(v: View?) {
        (model.parentCategory ?: model.selectedCategory).let {
            if(it != null)
                activeCategoriesManager.activeCategoriesManager.handleCategoryItemOpen(it)
        }
    }
}
