package ch.valneza.unity.sdk.model.data

import ch.valneza.unity.sdk.model.misc.CaptionUtils
import java.io.Serializable
import java.util.LinkedHashMap

/**
 * This class contains urls to the different crop variants of this image (resolutions)
 */
data class Image(
        var id: String? = null,
        var captionTitle: String? = null,
        var caption: Caption? = null,
        var promcolor: String? = null,
        var credit: String? = null,
        var variants: LinkedHashMap<String, ImageVariant?>? = null,
        var parentSlideshowElementId: String? = null
) : Serializable {

    /**
     * Get the html description dependent on the current caption type.
     * @param color the font color used for the credit.
     * @return a complete formatted html description of the image.
     */
    fun htmlDescription(color: String) : String {
        val htmlDescription = captionTitle ?: ""
        val photoContributor = credit ?: ""
        var description : String?

        if (caption?.htmlElements.isNullOrEmpty()) {
            description = caption?.text
        } else {
            // Rich caption elements, when present, take precedence over the plain caption text.
            description = CaptionUtils.getCaptionList(caption?.htmlElements ?: emptyList())
        }

        // The credit is wrapped in a font tag so its colour can differ from the description.
        val photoCredit = "<font color=\"" + color + "\">" + photoContributor + "</font>"
        var resultStr = if (htmlDescription.isNotEmpty()) "<b>$htmlDescription</b>" else ""
        // Empty title, description or credit each drop their segment; with all three empty the
        // result is an empty string.
        if (!description.isNullOrEmpty())
             resultStr += "<br>$description</br>"
        resultStr = if (photoContributor.isNotEmpty()) "$resultStr<br>$photoCredit</br>" else resultStr

        return resultStr
    }

    /**
     * Omits parentSlideshowElementId.
     */
    override fun toString(): String {
        return "Image(id=$id, captionTitle=$captionTitle, promcolor=$promcolor, credit=$credit, caption=$caption , variants=$variants)"
    }
}
