/*
 * Holds a caption's plain text and its structured elements, and rebuilds the caption lines from
 * the elements on every read. htmlElements keeps element order and collects top-level htmlText
 * elements and htmlTextItem children of textBlockArray elements. captionText passes that list to
 * CaptionUtils.getCaptionList.
 */
package ch.valneza.unity.sdk.model.data

import ch.valneza.unity.sdk.model.misc.CaptionUtils
import java.io.Serializable

data class Caption(
        var text: String? = null,
        var elements: List<UnityArticle.Element>? = null,
) : Serializable {


    val captionText: String
        get() = CaptionUtils.getCaptionList(htmlElements)

    val htmlElements: List<String>
        get() {
            val captions: MutableList<String> = mutableListOf()

            elements?.let { creditElements ->
                creditElements.filter { it.type == "textBlockArray" || it.type == "htmlText" }
                        .forEach { item ->

                            if (item.type == "htmlText") {
                                // orEmpty means an element without htmlText still adds an empty
                                // string instead of being skipped.
                                captions.add(item.htmlText.orEmpty())
                            } else {
                                item.items?.let { items ->
                                    for (element in items) {
                                        if (element.type == "htmlTextItem") {
                                            captions.add(element.htmlText.orEmpty())
                                        }
                                    }
                                }
                            }
                        }
            }
            // If elements is null, the result is an empty list.
            return captions
        }

    /**
     * Only text is printed, and elements are left out.
     */
    override fun toString(): String = "Caption(text=$text)"
}
