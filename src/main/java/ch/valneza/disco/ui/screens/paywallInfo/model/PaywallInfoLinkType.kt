/*
 * Defines four constants for link kinds, with no data or behavior attached.
 */
package ch.valneza.disco.ui.screens.paywallInfo.model

enum class PaywallInfoLinkType {
    ZUM_KONTO, MY_CARTE_BLANCHE, ALL_CARTE_BLANCHE_OFFERS, LINK
}
