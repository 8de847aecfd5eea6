/*
 * Holds the text-to-speech setting for the order in which header elements are read.
 */
package ch.valneza.unity.domain.config

data class TTSConfig(
    val headerReadOrder: TTSHeaderReadOrder,
)
