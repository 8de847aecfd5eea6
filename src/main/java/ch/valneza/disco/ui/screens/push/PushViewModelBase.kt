/*
 * Holds the state shared by push subscription screens. requestSubscriptions marks LOADING, fetches
 * all subscription groups, maps them through the subclass's mapItems into groupedItems, and
 * republishes the current PushPromptModel after getNextGroup has rebuilt its groups. Subclasses
 * choose the group type and decide both the mapping and which groups each model shows.
 */
package ch.valneza.disco.ui.screens.push

import android.app.Application
import android.content.Intent
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.push.model.PushGroupItem2
import app.push.model.PushPromptModel
import ch.valneza.unity.push.UnityPushApi
import ch.valneza.unity.push.model.PushGroupItemSub
import ch.valneza.unity.sdk.model.data.Status
import ch.valneza.unity.ui.misc.livedata.OneShotMutableLiveData

abstract class PushViewModelBase<GROUPS>(
        app: Application,
        val pushApi: UnityPushApi
): AndroidViewModel(app) {

    @JvmField
    val groupedItems: MutableList<GROUPS> = mutableListOf()
    val state = MutableLiveData<PushPromptModel>()
    val status = MutableLiveData<Status>()
    val intentEvent = OneShotMutableLiveData<Intent>()

    /**
     * Cleared at the start of every subscription request.
     */
    var selectedLabels = SparseArray<String>()

    /**
     * Rebuilds the items of the current model. A null getNextGroup result keeps the old groups, and
     * no state yields null.
     */
    fun currentState() = state.value?.apply {
        getNextGroup(this)?.also { this.groups = it }
    }

    fun requestSubscriptions() {
        status.value = Status.LOADING
        selectedLabels.clear()
        // LiveData's value setter requires the main thread, so this callback has to arrive on it.
        // Status becomes SUCCESS before groupedItems is refilled, so status observers fire first.
        pushApi.requestAllSubscriptionsGroups { l ->
            status.value = Status.SUCCESS
            groupedItems.run {
                clear()
                addAll(mapItems(l))
            }
            // Assigning the value notifies state observers even when currentState returns the same
            // object. The result is null if no model was ever set.
            state.value = currentState()
        }
    }

    abstract fun mapItems(list: List<List<PushGroupItemSub>>): List<GROUPS>
    abstract fun getNextGroup(item: PushPromptModel): List<PushGroupItem2>?

}
