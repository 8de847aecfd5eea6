/*
 * Names five steps; PushPromptFragment.onResume starts at INTRO, REGISTERED or PUSH_GROUP.
 */
package ch.valneza.disco.ui.screens.push.model

enum class PushPromptStep {
    INTRO, REGISTERED, PUSH_GROUP, FINAL, EXIT
}
