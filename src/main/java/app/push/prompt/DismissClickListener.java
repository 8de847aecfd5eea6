/*
 * Click listener that closes the push prompt dialog through its fragment, whatever view was
 * clicked.
 */
package app.push.prompt;

import android.view.View;

import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

  public final PushPromptFragment fragment;

  public DismissClickListener(final PushPromptFragment pushPromptFragment) {
    this.fragment = pushPromptFragment;
  }

  @Override
  public final void onClick(View view) {
    final PushPromptFragment pushPromptFragment = this.fragment;
    final PushPromptFragment.Companion companion = PushPromptFragment.Companion;
    // A null fragment is only caught here, when a click arrives, not when the listener is created.
    Intrinsics.checkNotNullParameter(pushPromptFragment, "this$0");
    pushPromptFragment.dismiss();
  }
}
