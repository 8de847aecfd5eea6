/*
 * Reads an article aloud through Android TextToSpeech by splitting it into chunks and queuing each
 * one as an utterance whose id is its index. initTTS creates the engine, and onInit then applies
 * language, pitch and saved speed before reporting to the TTSCallback, so setTTSCallback should
 * come first. Progress callbacks record the started chunk in currentChunk, letting resumeTTS
 * continue from that index after pauseTTS. Audio focus is requested before playback and released
 * on pause.
 */
package ch.valneza.unity.domain.usecases.app.tts

import android.app.Application
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.audio.AudioFocusHandler
import ch.valneza.unity.domain.misc.utils.TTSUtils
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.TTSSpeed

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.HashMap

class TTSManager(private val app: Application,
                          private val ttsUtils: TTSUtils,
                          private val unityDomainConfig: UnityDomainConfig)
  : UtteranceProgressListener(), TextToSpeech.OnInitListener, AudioFocusHandler.OnAudioFocusChangeListener {
  private var ttsCallback: TTSCallback? = null
  private var tts: TextToSpeech? = null
  private val audioFocusHandler = AudioFocusHandler(app, this)
  private var chunks: List<String>? = null
  /**
   * Index, as a string, of the last started chunk; "0" marks the start and is restored on stop and
   * after the final chunk.
   */
  private var currentChunk: String = "0"
  fun getTTSSpeedPreference(): TTSSpeed = ttsUtils.getTTSSpeedPreference()

  var isInitialised = false

  @Suppress("DEPRECATION")
  private fun buildParamsMap(id: Int): HashMap<String, String> {
    val params = HashMap<String, String>()
    params[TextToSpeech.Engine.KEY_PARAM_STREAM] = streamType.toString()
    params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = id.toString()
    return params
  }

  private fun buildParamsBundle(id: Int): Bundle {
    val params = Bundle()
    params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, streamType)
    params.putInt(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, id)
    return params
  }

  private val streamType: Int get() = TextToSpeech.Engine.DEFAULT_STREAM

  private fun fireInitCallback(status: Int) {
    if (status == TextToSpeech.SUCCESS) {
      ttsCallback?.onInitSuccess()
    } else {
      ttsCallback?.onInitFail()
    }
  }

  /**
   * Requests audio focus on a GlobalScope coroutine, then enqueues every chunk from startIndex on.
   */
  private fun playChunks(startIndex: Int) {
    if (chunks == null || chunks.isNullOrEmpty()) return

    GlobalScope.launch {
      audioFocusHandler.tryToGetAudioFocus()
      chunks?.forEachIndexed { index, chunk ->
        if (index >= startIndex) {
          speakChunk(chunk, index)
        }
      }
    }
  }

  /**
   * With no engine, reports LANG_MISSING_DATA so the language counts as unavailable.
   */
  private fun setLanguage(): Int {
    return tts?.setLanguage(unityDomainConfig.ttsLocale) ?: TextToSpeech.LANG_MISSING_DATA
  }

  /**
   * Missing or unsupported locales return false and show the download dialog if the callback
   * supplies a config; any thrown error counts as success.
   */
  private fun setSpeechLanguage(): Boolean {
    try {
      val result = setLanguage()
      when (result) {
        TextToSpeech.LANG_MISSING_DATA,
        TextToSpeech.LANG_NOT_SUPPORTED,
          -> {
          ttsCallback?.getDownloadTTSLangDialogConfig()?.let { config ->
            ttsUtils.showDownloadTTSDialog(config)
          }
          return false
        }
        else -> return true
      }
    } catch (ex: Throwable) {
      return true
    }
  }

  private fun setupTTSConfig() {
    setSpeechLanguage()
    tts?.setPitch(1.0f)
    updateSpeed(getTTSSpeedPreference())
  }

  private fun speakChunk(chunk: String, index: Int) {
    val params = buildParamsBundle(index)
    // The utterance id is the chunk index, which onStart, onDone and resumeTTS parse back.
    tts?.speak(chunk, getTTSQueueMode(index), params, index.toString())
  }

  /**
   * Index 0 flushes the engine queue and later indexes append, so a resume from index 3 only
   * appends.
   */
  private fun getTTSQueueMode(index: Int): Int = when (index) {
    0 -> TextToSpeech.QUEUE_FLUSH
    else -> TextToSpeech.QUEUE_ADD
  }

  fun initTTS() {
    // Only the first call creates an engine; setup finishes asynchronously in onInit.
    if (tts == null) {
      tts = TextToSpeech(app, this)
      tts?.setOnUtteranceProgressListener(this)
    }
  }

  fun isPlaying(): Boolean = tts?.isSpeaking ?: false

  override fun onAudioFocusChange(focusChange: Int) {
    // focus change codes as reported by AudioFocusHandler
    when (focusChange) {
      // Only codes 0 and 1 notify the callback; others are ignored.
      0,
      1,
        -> ttsCallback?.onAudioFocusLoss()
    }
  }

  override fun onDone(utteranceId: String?) {
    val chunksCount = chunks?.size ?: 0
    val chunkNumber = utteranceId?.toIntOrNull()
    // With 5 chunks, only id "4" resets currentChunk and calls onStop; non-numeric ids are
    // ignored.
    if (chunkNumber != null && chunkNumber == chunksCount - 1) {
      currentChunk = "0"
      ttsCallback?.onStop()
    }
  }

  override fun onError(utteranceId: String?) {
    ttsCallback?.onError()
  }

  override fun onInit(status: Int) {
    // Setup errors are swallowed, so SUCCESS always marks the manager initialised.
    if (status == TextToSpeech.SUCCESS) {
      try {
        setupTTSConfig()
      } catch (t: Throwable) { }
      isInitialised = true
    }
    fireInitCallback(status)
  }

  override fun onStart(utteranceId: String?) {
    // Fresh playback fires onStart for ids "0" and "1", because currentChunk is still "0" when "1"
    // starts; resuming at "3" fires only for "3".
    if (currentChunk == "0" || utteranceId == currentChunk) {
      ttsCallback?.onStart()
    }
    utteranceId?.let { currentChunk = it }
  }

  /**
   * Stopping clears the engine queue but keeps chunks and currentChunk for resumeTTS.
   */
  fun pauseTTS() {
    tts?.stop()
    audioFocusHandler.giveUpAudioFocus()
    ttsCallback?.onPause()
  }

  fun resumeTTS(article: UnityArticle?) {
    // Without prepared chunks this becomes a fresh start; a non-numeric currentChunk resumes from
    // 0.
    if (chunks.isNullOrEmpty()) {
      startTTS(article)
    } else {
      val chunkNumber = currentChunk.toIntOrNull() ?: 0
      playChunks(chunkNumber)
    }

  }

  fun setTTSCallback(callback: TTSCallback) {
    ttsCallback = callback
  }

  fun shutdown() {
    // tts becomes null, so initTTS is needed again before playback.
    stopTTS()
    tts?.shutdown()
    tts = null
  }

  fun startTTS(article: UnityArticle?) {
    // Ignored while speaking or for a null article; an article with no chunks plays nothing.
    if (tts?.isSpeaking != true) {
      article?.let {
        chunks = ttsUtils.prepareTTSChunks(it)
        if (chunks.isNullOrEmpty()) return
        currentChunk = "0"
        playChunks(0)
      }
    }
  }

  fun stopTTS() {
    // Resetting before pausing makes the next resume start at chunk 0.
    currentChunk = "0"
    pauseTTS()
  }

  fun updateSpeed(newSpeed: TTSSpeed) {
    // Any value not listed maps to rate 1.0; the choice is saved even without an engine.
    val speed: Float = when (newSpeed) {
      TTSSpeed.SLOW -> 0.5f
      TTSSpeed.FAST -> 1.5f
      TTSSpeed.VERY_FAST -> 2.0f
      else -> 1f
    }
    tts?.setSpeechRate(speed)
    ttsUtils.setTTSSpeedPreference(newSpeed)
  }
}
