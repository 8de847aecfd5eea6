/*
 * Holds one article, section or tag entry as a serializable data class, with its child items
 * nested in elements and the raw article body in fullContent, which Gson reads and writes through
 * RawJsonAdapter. Computed flags classify the item by its type string and decide whether it is
 * shown in the app.
 */
package ch.valneza.unity.sdk.model.data

import ch.valneza.unity.sdk.model.json.RawJsonAdapter
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable
import java.util.LinkedHashMap

data class ArticleItem(
    var id:String = "",
    var category:String? = null,
    var type:String? = null,
    var subtype:String? = null,
    var pointerCategoryID:String? = null,
    val fullUrlPath:String? = null,
    var layout:String? = null, //infinity
    val feed:String? = null, //articles
    var title:String? = null,
    val infinityFeed:String? = null, //subArticles
    val showTitle:String? = null,
    var clientdata: ClientData? = null,
    val content: ArticleContent? = null,
    var customTypeIdentifier:String? = null,
    var identifier:String? = null,
    @JsonAdapter(RawJsonAdapter::class)
    var fullContent:String? = null, //html content of article
    var hasFullContent:Boolean = false,
    val availableFor:LinkedHashMap<String, Boolean>? = null, //{"app":true,"web":false}
    var transformTime:Long = System.currentTimeMillis(),//to know when this object was transformed, used in compare
    val icon: ArticleIcon? = null,
    var elements:MutableList<ArticleItem>? = null, //subelement of a object
    var customItem:Boolean? = false,
    var isCrassAdItem:Boolean? = false
):Serializable{
    val isSection:Boolean get() = type == "section"
    val isTag:Boolean get() = type == "tag"
    val isCustomSection:Boolean get() {
        // True only when customItem is exactly true and elements is non-null and non-empty; a null
        // customItem or null list gives false.
        return customItem == true && (elements?.isNotEmpty() ?: false)
    }
    val isExternalLink: Boolean get() {
        // Needs both type "links" and content.useEmbedUrl true, so a null content gives false.
        return type == "links" && content?.useEmbedUrl == true
    }
    /**
     * A missing map or a missing "app" key both yield true, so only an explicit false hides the
     * item; for example {"app":false,"web":true} gives false.
     */
    val isAvailable:Boolean get() = if(availableFor != null){
        availableFor?.get("app") ?: true//by default we show the article if this is not set
    }else{
        true
    }

}
