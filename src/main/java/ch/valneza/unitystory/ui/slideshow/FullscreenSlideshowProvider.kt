package ch.valneza.unitystory.ui.slideshow

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.Slide
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.isDiscoOr12App

/**
 * Builds the image list and start position for the fullscreen slideshow, choosing the source by
 * target app.
 */
class FullscreenSlideshowProvider(private val unityTargetConfig: UnityTargetConfig) {

    fun prepareFullscreenSlideshow(
        clickedImage: Image?,
        story: UnityArticle?,
        slideshowElementImages: List<Image>? = null,
        slideshowElementSlidePosition: Int? = null
    ): FullscreenSlideshowModel = if (unityTargetConfig.isDiscoOr12App()) {
        getSlideshowStateModelForDisco(clickedImage, story)
    } else {
        // With no slideshow element images the list holds only the clicked image, which may be
        // null, and starts at position 0.
        FullscreenSlideshowModel(slideshowElementImages ?: listOf(clickedImage), slideshowElementSlidePosition ?: 0)
    }

    /**
     * Collects every article image and slide image in element order; position stays 0 when nothing
     * matches the clicked image.
     */
    private fun getSlideshowStateModelForDisco(clickedImage: Image?, story: UnityArticle?): FullscreenSlideshowModel {
        val images = mutableListOf<Image?>()
        var slidePos = 0
        story?.content?.article?.elements
            ?.filter { element -> element.image != null || element.slides != null }
            ?.forEachIndexed { index, articleElement ->
                articleElement.image?.let { image ->
                    images.add(image)
                    // A null clicked image matches any image whose id is also null; the last match
                    // wins.
                    val isActiveImage = clickedImage?.id == image.id
                    if (isActiveImage) {
                        // Set after adding, so this is the 1-based index of the image: the third
                        // image collected gives 3.
                        slidePos = images.size
                    }
                }
                articleElement.slides?.forEachIndexed { slidesIndex, slide: Slide ->
                    images.add(slide.image)
                    val isActiveImage = slide.image?.id == clickedImage?.id
                    if (isActiveImage) {
                        // Uses the filtered element index, not the image count, so earlier slides
                        // are not counted: element 2, slide 1 gives 4.
                        slidePos = index + slidesIndex + 1
                    }
                }
            }
        return FullscreenSlideshowModel(images, slidePos)
    }

    class FullscreenSlideshowModel(
        val images: List<Image?>,
        val slidePosition: Int
    )
}
