/*
 * Passes the given nested group lists unchanged to the group listener.
 */
package ch.valneza.unity.push

import ch.valneza.unity.push.model.PushGroupItemSub

internal fun ((List<List<PushGroupItemSub>?>) -> Unit).notifyGroups(
        pushGroups: List<List<PushGroupItemSub>?>) = invoke(pushGroups)
