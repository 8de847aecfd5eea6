/*
 * Builds a vertically laid-out RecyclerView for the story footer and, during construction, passes
 * itself to the given event handler to receive its adapter.
 */
package ch.valneza.unitystory.ui.storyfooter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler

class StoryFooterView(
    context: Context,
    var eventHandler: UnityArticleEventsHandler
) : RecyclerView(context) {

    init {
        initRelatedArticlesList()
    }

    private fun initRelatedArticlesList() {
        // LinearLayoutManager defaults to vertical orientation.
        this.layoutManager = LinearLayoutManager(context)
        this.eventHandler.setRelatedArticleAdapter(this)
        this.isNestedScrollingEnabled = false
    }
}
