package ch.valneza.unitystory.ui.viewmodel;

import ch.valneza.unity.domain.usecases.app.tts.TTSManager;

import h.a.a;

/**
 * Builds a TTSViewModel around the TTSManager obtained from its provider on each get().
 */
public final class TTSViewModel_Factory implements a<TTSViewModel> {
  private final a<TTSManager> ttsManagerProvider;

  public TTSViewModel_Factory(a<TTSManager> ttsManagerProvider) {
    this.ttsManagerProvider = ttsManagerProvider;
  }

  @Override
  public TTSViewModel get() {
    return newInstance(ttsManagerProvider.get());
  }

  public static TTSViewModel_Factory create(a<TTSManager> ttsManagerProvider) {
    return new TTSViewModel_Factory(ttsManagerProvider);
  }

  public static TTSViewModel newInstance(TTSManager ttsManager) {
    return new TTSViewModel(ttsManager);
  }
}
