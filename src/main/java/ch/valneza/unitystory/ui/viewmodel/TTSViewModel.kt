/*
 * Drives text-to-speech playback of one article from the UI and exposes playback state and speed
 * as LiveData. ttsClick reads the current state and routes to start, pause, resume or stop on the
 * TTSManager. The manager's callbacks post state back: playing on start, stopped on error or stop,
 * and paused on audio focus loss. The article given to setTTSArticle is held and passed to start
 * and resume calls, and it stays null until that method is called.
 */
package ch.valneza.unitystory.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ch.valneza.unity.domain.usecases.app.tts.TTSCallback
import ch.valneza.unity.domain.usecases.app.tts.TTSManager
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.TTSSpeed
import ch.valneza.unity.sdk.model.domain.TTSState

class TTSViewModel(private val ttsManager: TTSManager) : ViewModel() {
    private val _ttsState = MutableLiveData<TTSState>()
    private val _ttsSpeed = MutableLiveData<TTSSpeed>()
    val ttsState: LiveData<TTSState> get() = _ttsState
    val ttsSpeed: LiveData<TTSSpeed> get() = _ttsSpeed

    private var ttsArticle: UnityArticle? = null

    init {
        // Starting as stopped means the first ttsClick starts playback, while the speed comes from
        // the stored preference.
        _ttsState.value = TTSState.STATE_STOPPED
        _ttsSpeed.value = ttsManager.getTTSSpeedPreference()
        setTTSCallback()
    }

    private fun continueTTS() {
        ttsManager.resumeTTS(ttsArticle)
    }

    private fun setTTSCallback() {
        ttsManager.setTTSCallback(object : TTSCallback {
            override fun onStart() {
                // postValue works from whatever thread the manager calls back on.
                _ttsState.postValue(TTSState.STATE_PLAYING)
            }

            override fun onInitFail() {
            }

            override fun onError() {
                stopTTS()
            }

            override fun onAudioFocusLoss() {
                // Pauses only if the manager reports it is playing, otherwise nothing changes.
                pauseTTS()
            }

            override fun onInitSuccess() {
            }

            override fun onStop() {
                stopTTS()
            }
        })
    }

    private fun startTTS() {
        ttsManager.startTTS(ttsArticle)
    }

    override fun onCleared() {
        super.onCleared()
        shutDownTTS()
    }

    fun pauseTTS() {
        if (ttsManager.isPlaying()) {
            // The state is posted before the manager pauses, and because postValue is
            // asynchronous, observers see PAUSED on a later main-thread dispatch.
            _ttsState.postValue(TTSState.STATE_PAUSED)
            ttsManager.pauseTTS()
        }
    }

    fun refreshTTSStateSubscribers() {
        val oldValue = _ttsState.value
        // Assigning the same value again makes LiveData dispatch it once more to active observers.
        _ttsState.value = oldValue
    }

    fun setTTSArticle(article: UnityArticle) {
        this.ttsArticle = article
        ttsManager.initTTS()
    }

    fun shutDownTTS() {
        ttsManager.shutdown()
        _ttsState.postValue(TTSState.STATE_STOPPED)
    }

    fun stopTTS() {
        _ttsState.postValue(TTSState.STATE_STOPPED)
        ttsManager.stopTTS()
    }

    /**
     * For example, PLAYING with shouldPauseIfNeeded false stops instead of pausing, and a null
     * state does nothing.
     */
    fun ttsClick(shouldPauseIfNeeded: Boolean = true) {
        when (_ttsState.value) {
            TTSState.STATE_STOPPED -> {
                startTTS()
            }
            TTSState.STATE_PLAYING -> {
                if (shouldPauseIfNeeded) {
                    pauseTTS()
                } else {
                    stopTTS()
                }
            }
            TTSState.STATE_PAUSED -> {
                continueTTS()
            }
            null -> {}
        }
    }

    fun ttsSpeedClick() {
        // Cycles NORMAL to FAST to VERY_FAST to SLOW and back to NORMAL, and any other value,
        // including null, becomes NORMAL.
        val newValue = when (_ttsSpeed.value) {
            TTSSpeed.NORMAL -> TTSSpeed.FAST
            TTSSpeed.FAST -> TTSSpeed.VERY_FAST
            TTSSpeed.VERY_FAST ->  TTSSpeed.SLOW
            else -> TTSSpeed.NORMAL
        }

        // setValue here must run on the main thread.
        _ttsSpeed.value = newValue
        ttsManager.updateSpeed(newValue)
        // While playing, pause then resume so the new speed applies to the current article.
        if (ttsManager.isPlaying()) {
            ttsManager.pauseTTS()
            ttsManager.resumeTTS(ttsArticle)
        }
    }

}
