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
import app.ui.binding.PaywallPromptBinding;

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
                final PaywallPromptBinding e = fragment.binding;
                Intrinsics.checkNotNull(e);
                e.titleTextView.setText(R.string.NotificationPromptSuccessTitle);

                e.descriptionTextView.setText(R.string.NotificationPromptSuccessText);
                e.applyButton.setText(R.string.Close);

                // API 29 and above take a BlendModeColorFilter; older versions use the PorterDuff
                // overload with the same SRC_ATOP mode.
                if (Build.VERSION.SDK_INT >= 29) {

                    e.applyButton.getBackground().setColorFilter(
                            new BlendModeColorFilter(
                                    ContextCompat.getColor(e.applyButton.getContext(), R.color.colorPrimary),
                                    BlendMode.SRC_ATOP
                            )
                    );

                } else {

                    e.applyButton.getBackground().setColorFilter(
                            ContextCompat.getColor(e.applyButton.getContext(), R.color.colorPrimary),
                            PorterDuff.Mode.SRC_ATOP
                    );
                }

                e.imageView.setImageResource(R.drawable.image_subscription_confirm);
                e.imageView.setVisibility(0);
                e.descriptionTextView.setVisibility(0);

                // GONE removes the list and cancel button from the layout, so the height measured
                // next excludes them.
                e.recyclerView.setVisibility(8);
                e.cancelButton.setVisibility(8);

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

                final PaywallPromptBinding e2 = fragment.binding;
                Intrinsics.checkNotNull(e2);
                e2.titleTextView.setText(R.string.NotificationPromptChooseTopicTitle_NewLine);

                e2.cancelButton.setText(R.string.Cancel);

                if (topics != null) {
                    if (!topics.isEmpty()) {
                        e2.applyButton.setText(R.string.Confirm);
                        e2.imageView.setVisibility(8);

                        e2.descriptionTextView.setVisibility(8);
                        e2.recyclerView.setVisibility(0);
                        e2.recyclerView.scrollToPosition(0);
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
                final PaywallPromptBinding e3 = fragment.binding;
                Intrinsics.checkNotNull(e3);
                e3.titleTextView.setText(R.string.NotificationPromptChooseTopicTitle);

                // The flag is true only when the previous step was step 0, which picks the
                // matching description text.
                e3.descriptionTextView.setText(fragment.fromSubscribeStep ? R.string.NotificationPromptChooseTopicText : R.string.NotificationPromptChooseTopicText_Android);

                e3.applyButton.setText(R.string.NotificationPromptChooseTopicButton);

                e3.cancelButton.setText(R.string.NotificationPromptLater);

                e3.imageView.setImageResource(R.drawable.image_subscription_choose);
                e3.imageView.setVisibility(0);
                e3.descriptionTextView.setVisibility(0);
                e3.recyclerView.setVisibility(8);

                final View view3 = fragment.getView();

                if (view3 != null) {
                    view3.post(new SetupHeightOnTopicsTask(fragment));
                }

                // The flag is cleared so a later return to this step uses the other text.
                fragment.fromSubscribeStep = false;
                return;
            }

            case 0: {
                final PaywallPromptBinding e4 = fragment.binding;
                Intrinsics.checkNotNull(e4);
                e4.titleTextView.setText(R.string.NotificationPromptSubscribeNowTitle);

                e4.descriptionTextView.setText(R.string.NotificationPromptSubscribeNowText);

                e4.applyButton.setText(R.string.NotificationPromptActivateButton);

                e4.cancelButton.setText(R.string.NotificationPromptLater);

                e4.imageView.setImageResource(R.drawable.image_subscription_allow);
                e4.imageView.setVisibility(0);
                e4.descriptionTextView.setVisibility(0);
                e4.recyclerView.setVisibility(8);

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
