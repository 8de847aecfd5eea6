/*
 * Receives playback and engine events from TTSManager; a null dialog config means no download
 * dialog is shown.
 */
package ch.valneza.unity.domain.usecases.app.tts

interface TTSCallback {
  fun onStart()
  fun onStop()
  fun onInitSuccess()
  fun onInitFail()
  fun onPause() {}
  fun onAudioFocusLoss()
  fun onError()
  fun getDownloadTTSLangDialogConfig(): DownloadTTSLangDialogConfig? = null
}
