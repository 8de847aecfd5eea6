/*
 * Passes a subscription list, which may be null, unchanged to the listener.
 */
package ch.valneza.unity.push

import ch.valneza.unity.push.model.PushGroupItemSub

fun ((List<PushGroupItemSub>?) -> Unit).notifySubscriptions(subscriptions: List<PushGroupItemSub>?) = invoke(subscriptions)
