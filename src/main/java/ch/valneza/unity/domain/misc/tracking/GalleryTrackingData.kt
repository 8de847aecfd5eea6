/*
 * Value holder for one gallery view's tracking state: slideshow, picture indices, fullscreen flag,
 * image count and picture id and title.
 */
package ch.valneza.unity.domain.misc.tracking

data class GalleryTrackingData(
        val slideShowId: String?,
        val lastPictureIndex: Int,
        val currentPictureIndex: Int,
        val isFullscreen: Boolean,
        val imagesNumber: Int,
        val pictureId: String?,
        val pictureTitle: String?
)
