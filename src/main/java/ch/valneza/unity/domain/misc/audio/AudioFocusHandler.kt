/*
 * Tracks this app's audio focus through the platform AudioManager and reduces it to one of three
 * internal states kept in mAudioFocus. Callers ask for focus with tryToGetAudioFocus and release
 * it with giveUpAudioFocus. Both check the stored state first, so a repeated call makes no extra
 * platform request, and both print and swallow any thrown error. The AudioManager calls back into
 * onAudioFocusChange, which maps gain and loss codes onto the three states and forwards the new
 * state to the optional listener.
 */
package ch.valneza.unity.domain.misc.audio

import android.content.Context
import android.media.AudioManager

class AudioFocusHandler(
    ctx: Context,
    private val mOnAudioFocusChangeListener: OnAudioFocusChangeListener?
) :
    AudioManager.OnAudioFocusChangeListener {

    /**
     * These values, not the platform focus codes, are what mAudioFocus stores and what the
     * listener receives.
     */
    companion object {
        const val AUDIO_NO_FOCUS_NO_DUCK : Int = 0
        const val AUDIO_NO_FOCUS_CAN_DUCK : Int = 1
        const val AUDIO_FOCUSED : Int = 2
    }

    /**
     * Starts at 0, which is AUDIO_NO_FOCUS_NO_DUCK.
     */
    var mAudioFocus : Int   = 0

    private val audioManager = ctx.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun giveUpAudioFocus() {
        try {
            // Abandons focus only when the stored state is focused. If the abandon is not granted,
            // the state stays AUDIO_FOCUSED. The listener is not told in either case.
            if (mAudioFocus == AUDIO_FOCUSED && audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = AUDIO_NO_FOCUS_NO_DUCK
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                mAudioFocus = AUDIO_FOCUSED
                mOnAudioFocusChangeListener?.onAudioFocusChange(AUDIO_FOCUSED)
            }

            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Only a transient loss that allows ducking maps to CAN_DUCK. Both a permanent
                // loss and a plain transient loss map to NO_DUCK.
                val duck =
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                if (duck) {
                    mAudioFocus = AUDIO_NO_FOCUS_CAN_DUCK
                } else {
                    mAudioFocus = AUDIO_NO_FOCUS_NO_DUCK
                }
                // Lost audio focus
                mOnAudioFocusChangeListener?.onAudioFocusChange(mAudioFocus)
            }
        }
    }

    fun tryToGetAudioFocus() {
        try {
            if (mAudioFocus != AUDIO_FOCUSED
                && audioManager.requestAudioFocus(
                    this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            ) {
                // A granted request sets the state directly and does not call the listener. Only
                // later platform callbacks reach the listener.
                mAudioFocus = AUDIO_FOCUSED
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    interface OnAudioFocusChangeListener {
        fun onAudioFocusChange(focusChange: Int)
    }
}
