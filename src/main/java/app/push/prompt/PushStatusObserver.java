/*
 * Switches the push prompt between a busy and an idle look as loading statuses arrive. Busy shows
 * the progress bar, hides the apply button and disables cancel, and idle does the reverse. Which
 * look applies depends only on the status's ordinal, never on its name.
 */
package app.push.prompt;

import android.view.View;

import androidx.lifecycle.Observer;

import ch.valneza.disco.databinding.PushPromptFragmentBinding;

import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;
import ch.valneza.unity.sdk.model.data.Status;

import kotlin.jvm.internal.Intrinsics;

public final class PushStatusObserver implements Observer<Status> {

  public final PushPromptFragment fragment;

  public PushStatusObserver(final PushPromptFragment pushPromptFragment) {
    this.fragment = pushPromptFragment;
  }

  @Override
  public final void onChanged(final Status status) {
    final PushPromptFragment pushPromptFragment = this.fragment;
    final PushPromptFragment.Companion companion = PushPromptFragment.Companion;
    Intrinsics.checkNotNullParameter(pushPromptFragment, "this$0");

    // Shifting ordinals up by one frees -1 for a null status; ordinal 2 gives 3, for example.
    final int n = (status == null) ? -1 : status.ordinal() + 1;
    if (n != -1 && n != 1 && n != 2) {
      // Ordinals 2 and 3 mean busy; ordinal 4 and above fall through and change nothing.
      if (n == 3 || n == 4) {
        final PushPromptFragmentBinding progressBarBinding = pushPromptFragment.binding;
        Intrinsics.checkNotNull(progressBarBinding);
        progressBarBinding.ppfProgressBar.setVisibility(View.VISIBLE);
        final PushPromptFragmentBinding applyButtonBinding = pushPromptFragment.binding;
        Intrinsics.checkNotNull(applyButtonBinding);
        // INVISIBLE keeps the button's space, so the layout does not jump while the bar shows.
        applyButtonBinding.ppfApplyButton.setVisibility(View.INVISIBLE);
        final PushPromptFragmentBinding cancelButtonBinding = pushPromptFragment.binding;
        Intrinsics.checkNotNull(cancelButtonBinding);
        cancelButtonBinding.ppfCancelButton.setEnabled(false);
      }
    }
    else {
      // Reached for a null status and for ordinals 0 and 1.
      final PushPromptFragmentBinding progressBarBinding = pushPromptFragment.binding;
      Intrinsics.checkNotNull(progressBarBinding);
      progressBarBinding.ppfProgressBar.setVisibility(View.GONE);
      final PushPromptFragmentBinding applyButtonBinding = pushPromptFragment.binding;
      Intrinsics.checkNotNull(applyButtonBinding);
      applyButtonBinding.ppfApplyButton.setVisibility(View.VISIBLE);
      final PushPromptFragmentBinding cancelButtonBinding = pushPromptFragment.binding;
      Intrinsics.checkNotNull(cancelButtonBinding);
      cancelButtonBinding.ppfCancelButton.setEnabled(true);
    }
  }
}
