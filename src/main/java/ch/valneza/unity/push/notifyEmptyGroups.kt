/*
 * Calls the group listener with an empty list to signal no groups.
 */
package ch.valneza.unity.push

import ch.valneza.unity.push.model.PushGroupItemSub

fun ((List<List<PushGroupItemSub>?>) -> Unit).notifyEmptyGroups() = invoke(emptyList())
