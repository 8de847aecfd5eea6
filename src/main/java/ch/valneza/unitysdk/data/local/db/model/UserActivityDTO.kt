/*
 * Plain, non-Room holder of a user's likes, reads and bookmarks as Strings.
 */
package ch.valneza.unitysdk.data.local.db.model

data class UserActivityDTO (
    val likes: String,
    val readArticles: String,
    var bookmarks: String
    )
