/*
 * Turns a click on the push-group choice into a new prompt state: an exit model, the unchanged
 * model, or the same model moved to PUSH_GROUP.
 */
package ch.valneza.disco.ui.screens.push.prompt

import app.push.model.PushPromptModel
import app.push.prompt.PushPromptViewModel
import ch.valneza.disco.ui.screens.push.model.PushPromptStep

class ChoosePushGroupsClickedCallback(
    private val viewModel: PushPromptViewModel,
    private val model: PushPromptModel
) : Function1<Boolean, Unit> {

    override fun invoke(isDisabled: Boolean) {
        if (isDisabled) {
            if (viewModel.includeAll) {
                viewModel.state.value = PushPromptModel(PushPromptStep.EXIT)
            } else {
                viewModel.state.value = model
            }
        } else {
            // This changes the passed-in model itself, so every other holder of it sees the new
            // step.
            model.currentStep = PushPromptStep.PUSH_GROUP
            viewModel.state.value = model
        }
    }
}
