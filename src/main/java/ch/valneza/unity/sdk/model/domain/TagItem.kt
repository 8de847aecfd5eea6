/*
 * Models a tag as a feed item; sameness rests on name alone, content equality on name, title and
 * description.
 */
package ch.valneza.unity.sdk.model.domain

import ch.valneza.unity.sdk.model.data.ArticleContent

data class TagItem(
    var name: String? = null,
    var title: String? = null,
    var description: String? = null,
    var imageVariant: ArticleContent.Image? = null
): FeedItem() {

    override fun areItemsTheSame(oldItem: FeedItem): Boolean {
        return if (oldItem !is TagItem){
            return false
        } else{
            oldItem.name == name
        }
    }

    override fun areContentTheSame(oldItem: FeedItem): Boolean {
        return if (oldItem !is TagItem){
            return false
        } else{
            // imageVariant is not compared, so a changed image alone leaves content equal.
            oldItem.name == name && oldItem.title == title && oldItem.description == description
        }
    }
}
