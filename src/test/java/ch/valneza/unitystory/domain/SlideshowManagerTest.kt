package ch.valneza.unitystory.domain

import android.app.Application
import ch.valneza.unity.sdk.model.data.Image
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Slideshow job: the full screen slideshow reports its page to the inline one through the shared
 * SlideshowManager; pager positions count from 1 (the circular pager's first page is a copy).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlideshowManagerTest {
    private val slides = listOf(Image(id = "a"), Image(id = "b"), Image(id = "c"))

    @Test
    fun fullscreenPositionReachesTheInlineSlideshow() {
        val manager = SlideshowManager()
        val model = SlideshowStateModel("s1", slides, null, 1, false)
        manager.setFullscreenSlideshowModel(model)

        manager.updateCurrentSlidePosition(3)

        val reported = manager.fullscreenPositionChangedData.value!!
        assertSame(model, reported)
        assertSame(slides[2], reported.currentImage)
        // The copy page past the last slide has no image of its own.
        manager.updateCurrentSlidePosition(4)
        assertNull(model.currentImage)
    }

    @Test
    fun clearingForgetsTheSlideshowAndItsPosition() {
        val manager = SlideshowManager()
        manager.setFullscreenSlideshowModel(SlideshowStateModel("s1", slides, null, 1, false))
        val before = manager.fullscreenPositionChangedData

        manager.clearSlideshowInfo()
        manager.updateCurrentSlidePosition(2)

        assertNull(manager.getFullscreenSlideshowModel())
        assertNull(manager.fullscreenPositionChangedData.value)
        // Observers of the old data see nothing after the reset.
        assertNull(before.value)
    }
}
