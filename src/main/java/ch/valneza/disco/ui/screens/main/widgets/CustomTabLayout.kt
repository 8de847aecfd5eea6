/*
 * A tab layout that remembers the selected tab across removeAllTabs and adds font styling when it
 * is paired with a category pager. removeAllTabs records the current position before clearing the
 * tabs. While no tab is selected, getSelectedTabPosition returns that recorded value, so callers
 * still see the old position between clearing and the next selection. setupWithViewPager attaches
 * a TabFontStyler only for CategoryPagerAdapter pagers.
 */
package ch.valneza.disco.ui.screens.main.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

import app.ui.categories.pager.CategoryPagerAdapter
import app.ui.main.tabs.TabFontStyler
import ch.valneza.disco.widgets.tabs.BaseTabLayout

class CustomTabLayout(
    context: Context,
    attrs: AttributeSet
) : BaseTabLayout(context, attrs) {
    private var lastSelectedPosition = -1

    // Falls back to the position saved before the tabs were removed
    override fun getSelectedTabPosition(): Int {
        val currentSelectedIndex = super.getSelectedTabPosition()
        return if (currentSelectedIndex == -1) lastSelectedPosition else currentSelectedIndex
    }

    override fun removeAllTabs() {
        // Must run before super clears the tabs, because afterwards the selection is -1. Example:
        // tab 2 is selected, so 2 is saved, and after the clear the getter returns 2. If nothing
        // was selected, the getter's fallback keeps the earlier saved value.
        lastSelectedPosition = getSelectedTabPosition()
        super.removeAllTabs()
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)
        val pagerAdapter = viewPager?.adapter
        // Pagers with other adapters, or a null pager, get the base setup only.
        if (pagerAdapter is CategoryPagerAdapter) {
            val tabFontStyler = TabFontStyler(this@CustomTabLayout)
            // The listener is registered only once
            if (!selectedListeners.contains(tabFontStyler)) {
                selectedListeners.add(tabFontStyler)
            }
        }
    }
}
