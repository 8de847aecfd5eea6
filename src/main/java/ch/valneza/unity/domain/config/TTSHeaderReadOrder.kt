/*
 * Lists the two header read orders; UnityDomainConfig defaults to ELEMENTS_DEFAULT.
 */
package ch.valneza.unity.domain.config

enum class TTSHeaderReadOrder {
    ELEMENTS_DEFAULT,

    TITLE_TITLE_HEADER_LEAD,
}
