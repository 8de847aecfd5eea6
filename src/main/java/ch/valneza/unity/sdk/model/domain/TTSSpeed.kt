/*
 * Lists TTS speeds, each carrying its multiplier as a string such as 1.5x.
 */
package ch.valneza.unity.sdk.model.domain

enum class TTSSpeed(val value: String) {
    NORMAL("1x"),
    SLOW("0.5x"),
    FAST("1.5x"),
    VERY_FAST("2x")
}
