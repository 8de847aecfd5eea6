/*
 * Builds display items from the configured push groups. Each group's fields are copied, and the
 * item is marked subscribed only when its type equals pushgroup, ignoring case, and its name
 * appears in the subscribed list. Output order follows the input groups.
 */
package ch.valneza.unity.push.domain.mapper

import ch.valneza.unity.push.model.PushGroupItem
import ch.valneza.unity.push.model.PushGroupItemSub
import timber.log.Timber

class MapPushGroups {

    companion object {

        fun mapSubscriptions(
            pushGroups: List<PushGroupItem>,
            subscribed: List<String>
        ): List<PushGroupItemSub> {
            val mapped = ArrayList<PushGroupItemSub>()
            try {
                for (item in pushGroups) {
                    val groupItem = PushGroupItemSub().also {
                        it.type = item.type
                        it.label = item.label
                        it.name = item.name
                        it.info = item.info
                        it.description = item.description
                        it.priority = item.priority
                        it.onlyShowWhenLoggedIn = item.onlyShowWhenLoggedIn
                    }
                    // Example: type PushGroup with name news and subscribed [news] gives true,
                    // while type topic with the same name gives false.
                    groupItem.isSubscribed =
                        item.type.compareTo("pushgroup", ignoreCase = true) == 0 && subscribed.contains(item.name)
                    mapped.add(groupItem)
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
            // Groups mapped before a failure are still returned
            return mapped
        }
    }
}
