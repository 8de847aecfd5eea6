/*
 * Mutable form of one mapped push; text fields default to empty, which the validator tests, and
 * imageUrl defaults to null.
 */
package ch.valneza.unity.push.model

import java.util.HashMap

data class NotificationVo (
    var isDataNotification: Boolean = true,
    var alert: String = "",
    var title: String = "",
    var body: String = "",
    var storyId: String = "",
    var pushId: String = "",
    var imageUrl: String? = null,
    var track: Int = 0,
    var rich: Int = 0,
    var dynamicValues: HashMap<String, String> = HashMap()
)
