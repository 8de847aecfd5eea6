/*
 * Renders each PushPromptModel the prompt fragment receives by reconfiguring one shared layout,
 * setting or hiding the title, description, image, buttons and topic list for each step. The step
 * is picked by its ordinal. Ordinals 0 and 1 show an image and a description with two buttons.
 * Ordinal 2 swaps these for the topic list, 3 hides the list and the cancel button and tints the
 * apply button, and 4 closes the dialog. When the view exists, each rendering step then posts a
 * height setup to it so the dialog is resized for the new content. fromSubscribeStep links steps:
 * step 0 sets it, and step 1 reads it and then clears it.
 */
package app.push.prompt;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;

import app.push.model.PushPromptModel;
import app.push.prompt.adapter.PushPromptAdapter;
import ch.valneza.disco.databinding.PushPromptFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class PushPromptStateObserver implements Observer<PushPromptModel> {
    public final PushPromptFragment fragment;

    public PushPromptStateObserver(final PushPromptFragment pushPromptFragment) {
        this.fragment = pushPromptFragment;
    }

    @Override
    public final void onChanged(final PushPromptModel pushPromptModel) {
        final PushPromptFragment fragment = this.fragment;
        final PushPromptFragment.Companion companion = PushPromptFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Each step is identified by its position in PushPromptStep.
        switch (pushPromptModel.currentStep.ordinal()) {
            // Ordinals other than 0 to 4 leave the views as they are.
            default: {
                return;
            }
            // Closes the dialog instead of rendering anything.
            case 4: {
                fragment.dismiss();
                return;
            }
            case 3: {
                // checkNotNull throws when the fragment's view binding is gone.
                final PushPromptFragmentBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.ppfTitleTextView.setText(R.string.NotificationPromptSuccessTitle);

                binding.ppfDescriptionTextView.setText(R.string.NotificationPromptSuccessText);
                binding.ppfApplyButton.setText(R.string.Close);

                // BlendModeColorFilter needs API 29; older releases use the PorterDuff overload
                // with the same SRC_ATOP mode, so both tint the apply button with the primary
                // colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    binding.ppfApplyButton.getBackground().setColorFilter(
                            new BlendModeColorFilter(
                                    ContextCompat.getColor(binding.ppfApplyButton.getContext(), R.color.colorPrimary),
                                    BlendMode.SRC_ATOP
                            )
                    );

                } else {

                    binding.ppfApplyButton.getBackground().setColorFilter(
                            ContextCompat.getColor(binding.ppfApplyButton.getContext(), R.color.colorPrimary),
                            PorterDuff.Mode.SRC_ATOP
                    );
                }

                binding.ppfImageView.setImageResource(R.drawable.image_subscription_confirm);
                binding.ppfImageView.setVisibility(View.VISIBLE);
                binding.ppfDescriptionTextView.setVisibility(View.VISIBLE);

                // Hiding the list and the cancel button leaves the apply button, now showing the
                // Close string, as the only action.
                binding.ppfRecyclerView.setVisibility(View.GONE);
                binding.ppfCancelButton.setVisibility(View.GONE);

                final View view = fragment.getView();

                // No view means no layout to measure, so the height task is skipped.
                if (view != null) {
                    view.post(new SetupHeightOnSuccessTask(fragment));
                    return;
                }

                return;
            }

            case 2: {
                // Rows are read as a raw Collection; if it is null or empty, only the title and
                // cancel text above change and no height setup is posted.
                final Collection topics = pushPromptModel.groups;

                final PushPromptFragmentBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.ppfTitleTextView.setText(R.string.NotificationPromptChooseTopicTitle_NewLine);

                binding.ppfCancelButton.setText(R.string.Cancel);

                if (topics != null) {
                    if (!topics.isEmpty()) {
                        // Only a non-empty group reaches this point, so the list is never shown
                        // empty.
                        binding.ppfApplyButton.setText(R.string.Confirm);
                        binding.ppfImageView.setVisibility(View.GONE);

                        binding.ppfDescriptionTextView.setVisibility(View.GONE);
                        binding.ppfRecyclerView.setVisibility(View.VISIBLE);
                        // The list now holds another group, so it starts again from its first row.
                        binding.ppfRecyclerView.scrollToPosition(0);
                        final PushPromptAdapter adapter = fragment.adapter;

                        // The fragment's adapter must be set before any step-2 model arrives;
                        // otherwise this throws UninitializedPropertyAccessException.
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }

                        Intrinsics.checkNotNullParameter(pushPromptModel, "pushPromptModel");
                        final PushPromptAdapter adapter2 = adapter;
                        // The adapter gets the whole model, then a full redraw, since any row may
                        // differ.
                        adapter2.promptState = pushPromptModel;
                        adapter.notifyDataSetChanged();
                        final View view = fragment.getView();

                        if (view != null) {
                            view.post(new SetupHeightOnTopicsSentTask(fragment));
                            return;
                        }

                        return;
                    }
                }
                return;
            }

            case 1: {
                final PushPromptFragmentBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.ppfTitleTextView.setText(R.string.NotificationPromptChooseTopicTitle);

                // fromSubscribeStep chooses between the two description strings: it is true right
                // after step 0 and false otherwise.
                binding.ppfDescriptionTextView.setText(fragment.fromSubscribeStep ? R.string.NotificationPromptChooseTopicText : R.string.NotificationPromptChooseTopicText_Android);

                binding.ppfApplyButton.setText(R.string.NotificationPromptChooseTopicButton);

                binding.ppfCancelButton.setText(R.string.NotificationPromptLater);

                binding.ppfImageView.setImageResource(R.drawable.image_subscription_choose);
                binding.ppfImageView.setVisibility(View.VISIBLE);
                binding.ppfDescriptionTextView.setVisibility(View.VISIBLE);
                binding.ppfRecyclerView.setVisibility(View.GONE);

                final View view = fragment.getView();

                if (view != null) {
                    view.post(new SetupHeightOnTopicsTask(fragment));
                }

                // Cleared after use, so coming back to this step without passing step 0 again
                // shows the second description.
                fragment.fromSubscribeStep = false;
                return;
            }

            case 0: {
                final PushPromptFragmentBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.ppfTitleTextView.setText(R.string.NotificationPromptSubscribeNowTitle);

                binding.ppfDescriptionTextView.setText(R.string.NotificationPromptSubscribeNowText);

                binding.ppfApplyButton.setText(R.string.NotificationPromptActivateButton);

                binding.ppfCancelButton.setText(R.string.NotificationPromptLater);

                binding.ppfImageView.setImageResource(R.drawable.image_subscription_allow);
                binding.ppfImageView.setVisibility(View.VISIBLE);
                binding.ppfDescriptionTextView.setVisibility(View.VISIBLE);
                binding.ppfRecyclerView.setVisibility(View.GONE);

                final View view = fragment.getView();

                if (view != null) {
                    view.post(new SetupHeightAfterLayoutTask(fragment));
                }

                // Recorded so that a following step 1 shows the first description string.
                fragment.fromSubscribeStep = true;
            }
        }
    }
}
