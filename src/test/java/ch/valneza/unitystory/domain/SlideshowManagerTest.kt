package ch.valneza.unitystory.domain

import android.app.Application
import ch.valneza.unity.sdk.model.data.Image
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Slideshow: clearing the shared SlideshowManager forgets the full screen slideshow and its position
 * (StoryScreenTest follows a slideshow's page from the start).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlideshowManagerTest {
    private val slides = listOf(Image(id = "a"), Image(id = "b"), Image(id = "c"))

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
