/*
 * Paywall info entry pairing a link type with optional text and a nullable url that callers must
 * pass.
 */
package app.paywall.infoitem

import ch.valneza.disco.ui.screens.paywallInfo.model.PaywallInfoLinkType

data class PaywallInfoLinkItem(
    val type: PaywallInfoLinkType,
    val text: String? = null,
    val url: String?,
) : InfoItem()
