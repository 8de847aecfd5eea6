/*
 * Holds an oEmbed response and renders it as HTML.
 */
package ch.valneza.unity.sdk.model.data

data class OEmbed(val type: String, val html : String?, val url : String?, val width : Int, val height : Int) {

    fun getElementText() : String {
        // Photo yields an img tag from url; video and rich use html or empty; link and unknown
        // types yield empty.
        return when (type) {
            "link" -> ""
            "photo" -> "<img src=\"${url}\" />"
            "video", "rich" -> html ?: ""
            else -> ""
        }
    }

}
