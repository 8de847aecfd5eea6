/*
 * Creates IntentHelper objects using a Context that get() obtains from contextProvider on every
 * call. newInstance does the same construction with a Context the caller already holds.
 */
package ch.valneza.unity.push.ui.dialog;

import android.content.Context;

import javax.inject.Provider;

public final class IntentHelper_Factory implements Provider<IntentHelper> {
  private final Provider<Context> contextProvider;

  public IntentHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static IntentHelper_Factory create(Provider<Context> contextProvider) {
    return new IntentHelper_Factory(contextProvider);
  }

  public static IntentHelper newInstance(Context context) {
    return new IntentHelper(context);
  }

  @Override
  public IntentHelper get() {
    // A new IntentHelper is constructed on each call.
    return newInstance(contextProvider.get());
  }
}
