/*
 * Feeds a list of tenant items into a RecyclerView and gives each row holder the same click
 * callback.
 */
package ch.valneza.unity.settings.ui.tenant

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.valneza.unitysdk.data.model.TenantItem

class TenantAdapter(private val callback: (TenantItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The caller replaces this list and must notify the adapter itself.
     */
    var items: List<TenantItem> = listOf()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is TenantViewHolder -> holder.onBind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TenantViewHolder.create(parent, callback)
    }

}
