/*
 * Watches a RecyclerView's scrolling and calls a load-next-page callback when the user nears the
 * end of the list. init must run first, since it attaches the scroll listener and stores the
 * callback. A flag then blocks further triggers until updatePageLoadingFlag receives a SUCCESS or
 * ERROR resource. The flag is cleared half a second later through a Handler.
 */
package ch.valneza.unity.ui.feature.articles.domain

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.unitysdk.data.repository.util.Resource

class PaginationHelper {

    private var recyclerView: RecyclerView? = null
    private var isNewPageAlreadyLoading = false
    private var listener: (() -> Unit)? = null
    private var isStateChangeEnabled = false

    fun init(recyclerView: RecyclerView, loadNewPageCallback: () -> Unit) {
        recyclerView.addOnScrollListener(onScrollListener)
        this.recyclerView = recyclerView
        this.listener = loadNewPageCallback
    }

    fun updatePageLoadingFlag(res: Resource<*>) {
        if (res.status == Resource.Status.SUCCESS || res.status == Resource.Status.ERROR) {
            // Only one reset is scheduled per triggered load: isStateChangeEnabled is set when the
            // listener fires and cleared here, so repeated results before the delay ends return
            // early.
            if (!isNewPageAlreadyLoading || !isStateChangeEnabled) return
            isStateChangeEnabled = false
            Handler().postDelayed({
                isNewPageAlreadyLoading = false
                isStateChangeEnabled = true
            }, 500)
        }
    }

    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Scrolls during a pending load are ignored, so the callback fires once per load.
            if (isNewPageAlreadyLoading) return

            val genericLayoutManager = recyclerView.layoutManager
            // A non-linear layout manager or a missing adapter turns pagination off without any
            // error.
            val layoutManager = genericLayoutManager as? LinearLayoutManager ?: return
            val adapter = recyclerView.adapter ?: return
            val totalItemCount = adapter.itemCount
            val lastVisibleItemIndex = layoutManager.findLastCompletelyVisibleItemPosition()

            // Example: with 100 items, a last fully visible index of 80 gives 100 - 80 = 20 and
            // triggers a load, while index 79 gives 21 and does not.
            if (totalItemCount - lastVisibleItemIndex <= PAGINATION_TRIGGER_THRESHOLD) {
                isNewPageAlreadyLoading = true
                isStateChangeEnabled = true
                listener?.invoke()
            }

        }
    }

    companion object {
        private const val PAGINATION_TRIGGER_THRESHOLD = 20
    }
}
