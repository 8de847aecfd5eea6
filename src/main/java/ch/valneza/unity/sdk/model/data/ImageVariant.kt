/*
 * Describes one size variant of an image, with its source and focus point.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

class ImageVariant : Serializable{
    /**
     * Height and width stay zero until set.
     */
    var height: Int = 0
    var width: Int = 0
    var src: String? = null
    var focusPoint: ArticleContent.FocusPoint? = null
}
