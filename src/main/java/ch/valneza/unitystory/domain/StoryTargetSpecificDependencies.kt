/*
 * Bundles the target-specific API the story domain receives; default builds a new instance on each
 * access, wrapping an empty anonymous implementation.
 */
package ch.valneza.unitystory.domain

import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI

class StoryTargetSpecificDependencies(
    val storyTargetSpecificAPI: StoryTargetSpecificAPI
) {

    companion object {

        val default: StoryTargetSpecificDependencies
            get() = StoryTargetSpecificDependencies(
                storyTargetSpecificAPI = object : StoryTargetSpecificAPI {})
    }
}
