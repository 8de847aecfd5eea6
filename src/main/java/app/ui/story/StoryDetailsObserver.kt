/*
 * Reloads the story in its fragment on every Boolean change, ignoring the value, null included.
 */
package app.ui.story

import androidx.lifecycle.Observer
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment

class StoryDetailsObserver(private val fragment: StoryDetailsFragment):
    Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        fragment.loadStory()
    }
}
