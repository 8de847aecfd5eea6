/*
 * Routes every click to onHomePressed, non-seamless by default, so the switch home is also
 * tracked.
 */
package app.main.menu.click

import android.view.View

class HomeClickListener(private val activeCategoriesManager: CategoryPagerController
): View.OnClickListener {
    override fun onClick(v: View?) {
        activeCategoriesManager.activeCategoriesManager.onHomePressed()
    }
}
