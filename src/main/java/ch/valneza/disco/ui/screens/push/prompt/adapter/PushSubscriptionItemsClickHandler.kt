/*
 * Passes a tapped push group item to the adapter's optional click callback, then redraws that row;
 * with no callback set, only the redraw happens.
 */
package ch.valneza.disco.ui.screens.push.prompt.adapter

import app.push.model.PushGroupItem2
import app.push.prompt.adapter.PushPromptAdapter

class PushSubscriptionItemsClickHandler(private val adapter: PushPromptAdapter): (PushGroupItem2, Int) -> Unit {

    override fun invoke(model: PushGroupItem2, position: Int) {
        adapter.clickCallback?.invoke(model)
        adapter.notifyItemChanged(position)
    }

}
