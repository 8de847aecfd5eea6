/*
 * Binds one tenant to a row that shows its name and a checkbox marking whether it is current.
 * Tapping the row or the checkbox reports the tenant through the callback.
 */
package ch.valneza.unity.settings.ui.tenant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.valneza.unity.settings.databinding.TenantItemBinding
import ch.valneza.unitysdk.data.model.TenantItem

class TenantViewHolder(
    private val binding: TenantItemBinding,
    private val callback: (TenantItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(item: TenantItem?) {
        binding.title.text = item?.name
        // A null item or a null current flag leaves the box unchecked.
        binding.checkBox.isChecked = item?.current ?: false

        // Both views share this one listener, so either tap sends the same tenant, and a null item
        // sends nothing.
        val listener = View.OnClickListener {
            item?.let { callback?.invoke(it) }
        }

        itemView.setOnClickListener(listener)
        binding.checkBox.setOnClickListener(listener)
    }

    companion object {
        /**
         * Inflates the row without attaching it to the parent, because RecyclerView attaches
         * holders itself.
         */
        fun create(parent: ViewGroup, callback: (TenantItem) -> Unit): TenantViewHolder {
            return TenantViewHolder(
                TenantItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), callback
            )
        }
    }
}
