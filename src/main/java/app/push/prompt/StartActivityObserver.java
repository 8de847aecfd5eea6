/*
 * Observer that starts every Intent it receives through the push prompt fragment, so a value
 * posted to the observed data launches an activity while the fragment is observing.
 */
package app.push.prompt;

import android.content.Intent;

import androidx.lifecycle.Observer;

import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityObserver implements Observer<Intent> {

  public final PushPromptFragment fragment;

  public StartActivityObserver(final PushPromptFragment pushPromptFragment) {
    this.fragment = pushPromptFragment;
  }

  @Override
  public final void onChanged(final Intent intent) {
    final PushPromptFragment pushPromptFragment = this.fragment;
    final PushPromptFragment.Companion companion = PushPromptFragment.Companion;
    // The fragment is checked for each value, not at construction.
    Intrinsics.checkNotNullParameter(pushPromptFragment, "this$0");
    pushPromptFragment.startActivity(intent);
  }
}
