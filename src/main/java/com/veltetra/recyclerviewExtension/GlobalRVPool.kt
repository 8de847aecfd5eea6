package com.veltetra.recyclerviewExtension

import androidx.recyclerview.widget.RecyclerView

import java.util.Stack
import java.util.concurrent.ConcurrentHashMap

/**
 * A RecycledViewPool backed by view holders created ahead of time. The prefilled holders are kept
 * per view type in [viewHolderStacks], shared by every instance, so all feed screens draw from the
 * same stock. A RecyclerView that finds nothing recycled for a type takes a prefilled holder first.
 */
class GlobalRVPool : RecyclerView.RecycledViewPool() {

    override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? =
        super.getRecycledView(viewType) ?: acquire(viewType, false)

    /**
     * Takes one prefilled holder of [viewType] out of the shared stock. When none is left and
     * [createIfEmpty] is set, a new one is asked from [createVhDelegate] for the registered view
     * types. Returns null when nothing can be given, so the caller creates the holder itself.
     */
    fun acquire(viewType: Int, createIfEmpty: Boolean): RecyclerView.ViewHolder? {
        val stack = viewHolderStacks[viewType]
        if (stack != null) {
            synchronized(stack) {
                while (stack.isNotEmpty()) {
                    // The prefill pushes null when a holder could not be created; those are skipped.
                    val holder: RecyclerView.ViewHolder? = stack.pop()
                    if (holder != null) return holder
                }
            }
        }
        if (createIfEmpty && initialized && viewType in viewTypes) {
            return createVhDelegate?.createViewHolder(viewType)
        }
        return null
    }

    /**
     * Creates a holder of the given view type without a parent, or returns null for types it
     * cannot create.
     */
    interface CreateVhDelegate {
        fun createViewHolder(viewType: Int): RecyclerView.ViewHolder?
    }

    /**
     * Asks for [count] holders of [viewType] to be created ahead of time.
     */
    class PoolParam @JvmOverloads constructor(
        @JvmField val viewType: Int,
        @JvmField val count: Int = DEFAULT_COUNT
    )

    companion object {
        const val DEFAULT_COUNT = 5

        @JvmField
        val INSTANCE = GlobalRVPool()

        /**
         * Prefilled holders by view type, filled by the prefill callbacks.
         */
        @JvmField
        val viewHolderStacks: MutableMap<Int, Stack<RecyclerView.ViewHolder>> = ConcurrentHashMap()

        /**
         * Set once the view types and the delegate have been registered.
         */
        @JvmField
        @Volatile
        var initialized = false

        @JvmField
        @Volatile
        var viewTypes: Set<Int> = emptySet()

        @JvmField
        @Volatile
        var createVhDelegate: CreateVhDelegate? = null
    }
}
