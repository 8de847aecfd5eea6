/*
 * Listener that, once the push prompt dialog is shown, queues the fragment's height setup on the
 * fragment's root view instead of running it inside the show callback.
 */
package app.push.prompt;

import android.content.DialogInterface;
import android.view.View;

import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HeightOnShowListener implements DialogInterface.OnShowListener {

  public final PushPromptFragment fragment;

  public HeightOnShowListener(final PushPromptFragment pushPromptFragment) {
    this.fragment = pushPromptFragment;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    final PushPromptFragment pushPromptFragment = this.fragment;
    final PushPromptFragment.Companion companion = PushPromptFragment.Companion;
    Intrinsics.checkNotNullParameter(pushPromptFragment, "this$0");
    final View view = pushPromptFragment.getView();
    // Without a root view there is nothing to size, so nothing is queued.
    if (view != null) {
      view.post(new SetupHeightOnShowTask(pushPromptFragment));
    }
  }
}
