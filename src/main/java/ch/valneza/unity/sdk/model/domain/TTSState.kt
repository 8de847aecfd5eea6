package ch.valneza.unity.sdk.model.domain

/**
 * The three playback states of speech synthesis.
 */
enum class TTSState
{
    /**
     * Indicates that the speech synthesis is currently stopped.
     */
    STATE_STOPPED,
    /**
     * Indicates that the speech synthesis is paused.
     */
    STATE_PAUSED,
    /**
     * Indicates that the speech synthesis is currently on progress.
     */
    STATE_PLAYING
}
