/*
 * Builds the image list and start position for a fullscreen slideshow. prepareFullscreenSlideshow
 * picks one of two paths by the target config: for disco or 12 apps it walks the story's article
 * elements and collects every image itself, otherwise it wraps the images and position handed in
 * by the inline slideshow element. Either way the result is a FullscreenSlideshowModel holding a
 * list that may contain null images and an integer position.
 */
package ch.valneza.unitystory.ui.slideshow

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.Slide
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.isDiscoOr12App

class FullscreenSlideshowProvider(private val unityTargetConfig: UnityTargetConfig) {

    fun prepareFullscreenSlideshow(
        clickedImage: Image?,
        story: UnityArticle?,
        slideshowElementImages: List<Image>? = null,
        slideshowElementSlidePosition: Int? = null
    ): FullscreenSlideshowModel = if (unityTargetConfig.isDiscoOr12App()) {
        getSlideshowStateModelForDisco(clickedImage, story)
    } else {
        // Without a slideshow element list, the clicked image alone becomes a one-item list, even
        // when it is null, and the position defaults to 0.
        FullscreenSlideshowModel(slideshowElementImages ?: listOf(clickedImage), slideshowElementSlidePosition ?: 0)
    }

    /**
     * Collects every article image and slide image (of content-station and unity slideshows) in
     * element order; position stays 0 when nothing matches the clicked image.
     */
    private fun getSlideshowStateModelForDisco(clickedImage: Image?, story: UnityArticle?): FullscreenSlideshowModel {
        val images = mutableListOf<Image?>()
        var slidePos = 0
        story?.content?.article?.elements
            ?.filter { element -> element.image != null || element.slides != null || element.slideshow?.slides != null }
            ?.forEach { articleElement ->
                articleElement.image?.let { image ->
                    images.add(image)
                    val isActiveImage = clickedImage?.id == image.id
                    if (isActiveImage) {
                        // Reading images.size right after the add gives the 1-based index, so a
                        // match on the very first image yields 1.
                        slidePos = images.size
                    }
                }
                (articleElement.slides?.map { slide: Slide -> slide.image }
                    ?: articleElement.slideshow?.slides?.map { slide -> slide.image })?.forEach { slideImage ->
                    images.add(slideImage)
                    // Slide images come from the element's own slides, and from its nested
                    // slideshow only when those slides are null; a match here overwrites any
                    // earlier match.
                    if (slideImage?.id == clickedImage?.id) {
                        // The 1-based index of the slide's image among all images collected.
                        slidePos = images.size
                    }
                }
            }
        // For example, element A with an image and element B with slides x and y, with y clicked,
        // give images [A, x, y] and position 3.
        return FullscreenSlideshowModel(images, slidePos)
    }

    class FullscreenSlideshowModel(
        val images: List<Image?>,
        val slidePosition: Int
    )
}
