/*
 * Stores the given stack as the view holder pool for a RecyclerView id in GlobalRVPool, replacing
 * any stack already held under that id.
 */
package com.veltetra.recyclerviewExtension

import androidx.recyclerview.widget.RecyclerView

import com.veltetra.recyclerviewExtension.GlobalRVPool

import kotlin.jvm.functions.Function3

import java.util.Stack

internal object GlobalRVPoolControllerInitialize : Function3<Stack<RecyclerView.ViewHolder>, Int, Int, Unit> {

    override fun invoke(stack: Stack<RecyclerView.ViewHolder>, maxSizeForViewType: Int, recyclerViewId: Int) {
        GlobalRVPool.viewHolderStacks[recyclerViewId] = stack
    }
}
