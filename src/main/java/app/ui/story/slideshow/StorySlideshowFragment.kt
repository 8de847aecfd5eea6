/*
 * Fullscreen slideshow screen that takes its target-specific dependencies from the hosting
 * BaseActivity's activity component.
 */
package app.ui.story.slideshow

import android.os.Bundle
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unitystory.ui.fullscreen.FullscreenSlideshowFragment

class StorySlideshowFragment : FullscreenSlideshowFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This follows super.onCreate, so the parent's own onCreate runs before this field is set.
        unityTargetSpecificDependencies =
            (activity as BaseActivity).activityComponent.provideStoryTargetSpecificDependencies()
    }

}
