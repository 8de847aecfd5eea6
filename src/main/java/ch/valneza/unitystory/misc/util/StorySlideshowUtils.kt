/*
 * Turns a slideshow article element into a list of images, picking the source by the element's
 * provider.
 */
package ch.valneza.unitystory.misc.util

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement

class StorySlideshowUtils {
    /**
     * Maps each slide to its image and returns null for slides without one. Empty caption title,
     * caption or credit on the image is filled from the slide. This changes the image objects
     * themselves.
     */
    private fun getEmbeddedSlideshowImages(slides: List<UnityArticle.EmbeddedStandaloneSlide>) =
            slides.map { slide ->
                slide.image?.also { image ->

                    if (image.captionTitle.isNullOrEmpty()) {
                        image.captionTitle = slide.captionTitle
                    }
                    if (image.caption == null) {
                        image.caption = slide.caption
                    }
                    if (image.credit.isNullOrEmpty()) {
                        image.credit = slide.credit
                    }
                }
            }


    /**
     * For a content-station provider, the element's own slides give images as they are. For a
     * Unity provider, the embedded slideshow's slides give images with slide fallbacks. Otherwise,
     * or for a null element, it returns null.
     */
    fun getSlideshowImages(slideshowElement: DomainArticleElement?): List<Image?>? =
            if ((slideshowElement?.slides != null) && slideshowElement.isContentStationProvider()) {
                slideshowElement.slides!!.map { it.image }
            } else if (slideshowElement?.slideshow?.slides != null && slideshowElement.isUnityProvider()) {
                getEmbeddedSlideshowImages(slideshowElement.slideshow!!.slides!!)
            } else {
                null
            }

    fun getSlideshowImages(slides: List<UnityArticle.EmbeddedStandaloneSlide>): List<Image?> = getEmbeddedSlideshowImages(slides)

}
