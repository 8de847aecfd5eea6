/*
 * Builds TTSViewModel instances: each get() fetches a TTSManager from the stored provider and
 * passes it to the constructor through newInstance, so every call yields a new view model.
 */
package ch.valneza.unitystory.ui.viewmodel;

import ch.valneza.unity.domain.usecases.app.tts.TTSManager;

import javax.inject.Provider;

public final class TTSViewModel_Factory implements Provider<TTSViewModel> {
  private final Provider<TTSManager> ttsManagerProvider;

  public TTSViewModel_Factory(Provider<TTSManager> ttsManagerProvider) {
    this.ttsManagerProvider = ttsManagerProvider;
  }

  @Override
  public TTSViewModel get() {
    return newInstance(ttsManagerProvider.get());
  }

  public static TTSViewModel_Factory create(Provider<TTSManager> ttsManagerProvider) {
    return new TTSViewModel_Factory(ttsManagerProvider);
  }

  public static TTSViewModel newInstance(TTSManager ttsManager) {
    return new TTSViewModel(ttsManager);
  }
}
