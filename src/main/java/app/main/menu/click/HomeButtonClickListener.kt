/*
 * Sends each click to onHomePressed, whose default non-seamless mode also logs the navigation
 * event.
 */
package app.main.menu.click

import android.view.View

class HomeButtonClickListener(private val activeCategoriesManager: CategoryPagerController): View.OnClickListener {
    override fun onClick(v: View?) {
        activeCategoriesManager.activeCategoriesManager.onHomePressed()
    }
}
