/*
 * A push group plus whether the user is subscribed to it.
 */
package ch.valneza.unity.push.model

class PushGroupItemSub(var isSubscribed: Boolean = false) : PushGroupItem() {

    override fun toString(): String {
        return "PushGroupItemSub(name: $name, isSubscribed: $isSubscribed)"
    }
}
