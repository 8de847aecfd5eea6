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

/**
 * Renders the push prompt for the model's current step and resizes the dialog afterwards.
 */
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
            default: {
                return;
            }
            case 4: {
                // Ordinal 4 only closes the dialog; no views are updated.
                fragment.dismiss();
                return;
            }
            case 3: {
                final PushPromptFragmentBinding e = fragment.binding;
                Intrinsics.checkNotNull(e);
                e.ppfTitleTextView.setText(R.string.NotificationPromptSuccessTitle);

                e.ppfDescriptionTextView.setText(R.string.NotificationPromptSuccessText);
                e.ppfApplyButton.setText(R.string.Close);

                // API 29 and above take a BlendModeColorFilter; older versions use the PorterDuff
                // overload with the same SRC_ATOP mode.
                if (Build.VERSION.SDK_INT >= 29) {

                    e.ppfApplyButton.getBackground().setColorFilter(
                            new BlendModeColorFilter(
                                    ContextCompat.getColor(e.ppfApplyButton.getContext(), R.color.colorPrimary),
                                    BlendMode.SRC_ATOP
                            )
                    );

                } else {

                    e.ppfApplyButton.getBackground().setColorFilter(
                            ContextCompat.getColor(e.ppfApplyButton.getContext(), R.color.colorPrimary),
                            PorterDuff.Mode.SRC_ATOP
                    );
                }

                e.ppfImageView.setImageResource(R.drawable.image_subscription_confirm);
                e.ppfImageView.setVisibility(0);
                e.ppfDescriptionTextView.setVisibility(0);

                // GONE removes the list and cancel button from the layout, so the height measured
                // next excludes them.
                e.ppfRecyclerView.setVisibility(8);
                e.ppfCancelButton.setVisibility(8);

                final View view = fragment.getView();

                if (view != null) {
                    // The height is recomputed only after this frame's changes are laid out; with
                    // no view attached, nothing is resized.
                    view.post(new SetupHeightOnSuccessTask(fragment));
                    return;
                }

                return;
            }

            case 2: {
                // A null or empty groups list keeps the previous screen, but the title and cancel
                // text are still changed.
                final Collection topics = pushPromptModel.groups;

                final PushPromptFragmentBinding e2 = fragment.binding;
                Intrinsics.checkNotNull(e2);
                e2.ppfTitleTextView.setText(R.string.NotificationPromptChooseTopicTitle_NewLine);

                e2.ppfCancelButton.setText(R.string.Cancel);

                if (topics != null) {
                    if (!topics.isEmpty()) {
                        e2.ppfApplyButton.setText(R.string.Confirm);
                        e2.ppfImageView.setVisibility(8);

                        e2.ppfDescriptionTextView.setVisibility(8);
                        e2.ppfRecyclerView.setVisibility(0);
                        e2.ppfRecyclerView.scrollToPosition(0);
                        final PushPromptAdapter adapter = fragment.adapter;

                        // The adapter must be set before this step is reached; otherwise this
                        // throws.
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }

                        Intrinsics.checkNotNullParameter(pushPromptModel, "pushPromptModel");
                        final PushPromptAdapter adapter2 = adapter;
                        // The adapter reads the whole model, so it is replaced before
                        // notifyDataSetChanged redraws the list.
                        adapter2.promptState = pushPromptModel;
                        adapter.notifyDataSetChanged();
                        final View view2 = fragment.getView();

                        if (view2 != null) {
                            view2.post(new SetupHeightOnTopicsSentTask(fragment));
                            return;
                        }

                        return;
                    }
                }
                return;
            }

            case 1: {
                final PushPromptFragmentBinding e3 = fragment.binding;
                Intrinsics.checkNotNull(e3);
                e3.ppfTitleTextView.setText(R.string.NotificationPromptChooseTopicTitle);

                // The flag is true only when the previous step was step 0, which picks the
                // matching description text.
                e3.ppfDescriptionTextView.setText(fragment.fromSubscribeStep ? R.string.NotificationPromptChooseTopicText : R.string.NotificationPromptChooseTopicText_Android);

                e3.ppfApplyButton.setText(R.string.NotificationPromptChooseTopicButton);

                e3.ppfCancelButton.setText(R.string.NotificationPromptLater);

                e3.ppfImageView.setImageResource(R.drawable.image_subscription_choose);
                e3.ppfImageView.setVisibility(0);
                e3.ppfDescriptionTextView.setVisibility(0);
                e3.ppfRecyclerView.setVisibility(8);

                final View view3 = fragment.getView();

                if (view3 != null) {
                    view3.post(new SetupHeightOnTopicsTask(fragment));
                }

                // The flag is cleared so a later return to this step uses the other text.
                fragment.fromSubscribeStep = false;
                return;
            }

            case 0: {
                final PushPromptFragmentBinding e4 = fragment.binding;
                Intrinsics.checkNotNull(e4);
                e4.ppfTitleTextView.setText(R.string.NotificationPromptSubscribeNowTitle);

                e4.ppfDescriptionTextView.setText(R.string.NotificationPromptSubscribeNowText);

                e4.ppfApplyButton.setText(R.string.NotificationPromptActivateButton);

                e4.ppfCancelButton.setText(R.string.NotificationPromptLater);

                e4.ppfImageView.setImageResource(R.drawable.image_subscription_allow);
                e4.ppfImageView.setVisibility(0);
                e4.ppfDescriptionTextView.setVisibility(0);
                e4.ppfRecyclerView.setVisibility(8);

                final View view4 = fragment.getView();

                if (view4 != null) {
                    view4.post(new SetupHeightAfterLayoutTask(fragment));
                }

                // Set last, so the next step-1 render knows it follows the subscribe step.
                fragment.fromSubscribeStep = true;
            }
        }
    }
}
