/*
 * Merges a stack of view holders into the shared GlobalRVPool map under a RecyclerView id. An
 * existing entry has the holders appended, while a new id stores the given stack object itself.
 */
package com.veltetra.recyclerviewExtension

import androidx.recyclerview.widget.RecyclerView

import com.veltetra.recyclerviewExtension.GlobalRVPool

import kotlin.jvm.functions.Function3

import java.util.Stack

internal object GlobalRVPoolControllerAddMoreElements : Function3<Stack<RecyclerView.ViewHolder>, Int, Int, Unit> {

    override fun invoke(stack: Stack<RecyclerView.ViewHolder>, maxSizeForViewType: Int, recyclerViewId: Int) {
        if(GlobalRVPool.viewHolderStacks.containsKey(recyclerViewId)){
            // If the key exists but maps to null, the safe call skips the append.
            GlobalRVPool.viewHolderStacks[recyclerViewId]?.addAll(stack)
        } else {
            GlobalRVPool.viewHolderStacks[recyclerViewId] = stack
        }
    }
}
