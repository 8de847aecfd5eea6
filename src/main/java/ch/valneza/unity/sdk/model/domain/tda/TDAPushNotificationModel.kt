/*
 * Describes a push event; userAction is its only non-nullable field.
 */
package ch.valneza.unity.sdk.model.domain.tda

class TDAPushNotificationModel(
    val pushId: Int?,
    val storyId: String?,
    val text: String?,
    val userAction: UserPushAction
)
