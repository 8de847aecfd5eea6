/*
 * Moves the push-notification prompt from one step to the next on each click, reading the current
 * model from the fragment's view model state and writing the next one back. Haptic feedback fires
 * first, then the branch taken depends only on the model's currentStep.
 */
package app.push.prompt

import android.view.View
import app.push.model.PushPromptModel
import ch.valneza.disco.ui.screens.push.model.PushPromptStep
import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment
import ch.valneza.unity.sdk.model.data.Status
import ch.valneza.unity.ui.base.misc.extensions.performHapticFeedback

class PushPromptClickListener(
    private val fragment: PushPromptFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        v.performHapticFeedback(true)
        // When state holds no model, the click does nothing beyond the haptic feedback above.
        viewModel.state.value?.let { model ->
            when (model.currentStep) {
                PushPromptStep.INTRO -> {
                    viewModel.intentEvent.postValue(
                        viewModel.pushApi.provideSettingsIntent()
                    )
                }
                PushPromptStep.REGISTERED -> viewModel.goBack()
                PushPromptStep.PUSH_GROUP -> {
                    // An empty selection is not stored, so any earlier entry under the same group
                    // index is kept.
                    if (model.getSelectedLabels().isNotEmpty()) {
                        viewModel.selectedLabels.put(
                            model.groupIndex, model.getSelectedLabels()
                        )
                    }
                    // In the FINAL branch this listener leaves status at LOADING; only the other
                    // branch sets SUCCESS here.
                    viewModel.status.value = Status.LOADING
                    val nextModel = viewModel.getNextModel()
                    // A null next model fails this check, so state is set to null.
                    if (nextModel?.currentStep == PushPromptStep.FINAL) {
                        viewModel.choosePushGroups(nextModel)
                    } else {
                        viewModel.state.value = nextModel
                        viewModel.status.value = Status.SUCCESS
                    }
                }
                // Both end steps are replaced by a fresh EXIT model.
                PushPromptStep.FINAL, PushPromptStep.EXIT -> {
                    viewModel.state.value = PushPromptModel(PushPromptStep.EXIT)
                }
                else -> {}
            }
        }
    }
}
