/*
 * Feeds a RecyclerView from a fixed list of AboRecyclerViewModel rows: each row's itemType chooses
 * which view holder class is created, and binding casts the holder to match the row's model class.
 * Click listeners are kept by setters and handed to holders only when those holders are created,
 * so they must be set before the rows they serve are built.
 */
package ch.valneza.unity.inapp.ui.abo.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.valneza.unity.disco.base.model.AboProduct
import ch.valneza.unity.inapp.model.ui.AboFooterModel
import ch.valneza.unity.inapp.model.ui.AboHeaderModel
import ch.valneza.unity.inapp.model.ui.AboModel
import ch.valneza.unity.inapp.model.ui.AboRecyclerViewModel
import ch.valneza.unity.inapp.ui.abo.viewholders.AboFooterViewHolder
import ch.valneza.unity.inapp.ui.abo.viewholders.AboHeaderViewHolder
import ch.valneza.unity.inapp.ui.abo.viewholders.AboItemViewHolder
import ch.valneza.unity.inapp.ui.abo.viewholders.AboTopHeaderViewHolder

class AboAdapter(private val items: List<AboRecyclerViewModel>,
                 private val isUserSubscribedOnce: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var aboBuyClickListener: AboBuyClickListener? = null
    private var viewOnClickListener: View.OnClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The value returned here comes back as viewType in onCreateViewHolder, so itemType values
     * must match the numbers handled there.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes the holder created for this row's itemType fits its model class; a
        // mismatch throws ClassCastException. Rows of any other model class are left unbound.
        when(val item = items[position]) {
            is AboHeaderModel -> (holder as AboHeaderViewHolder).bindView(item.headerTitle)
            is AboFooterModel -> (holder as AboFooterViewHolder).bindView(item)
            is AboModel -> (holder as AboItemViewHolder).bindView(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        // Type 3 is a top header, 1 a header and 2 a footer; any other number, including unknown
        // ones, gets an item holder.
        return when(viewType) {
            3 -> AboTopHeaderViewHolder(parent)
            1 -> AboHeaderViewHolder(parent)
            // A non-null listener must have been given to setViewOnClickListener before a footer
            // row is created, or the !! throws.
            2 -> AboFooterViewHolder(parent, viewOnClickListener!!)
            else -> AboItemViewHolder(parent, aboBuyClickListener, isUserSubscribedOnce)
        }
    }

    /**
     * Holders receive the listener only when they are created, so holders built before this call
     * keep the value they were given.
     */
    fun setViewOnClickListener(viewOnClickListener: View.OnClickListener?) {
        this.viewOnClickListener = viewOnClickListener
    }


    interface AboBuyClickListener {
        fun onAboBuyClick(aboProduct: AboProduct)
    }

    fun setAboBuyClickListener(aboBuyClickListener: AboBuyClickListener?) {
        this.aboBuyClickListener = aboBuyClickListener
    }

}
