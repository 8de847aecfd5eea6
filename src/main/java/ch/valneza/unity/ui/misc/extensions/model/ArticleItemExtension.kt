/*
 * Derives ad and deep-link data from an article item's content URL, with behavior depending on the
 * tenant group. For PROMETHEUS, a "links" item whose URL's last path segment is "crass" counts as
 * an ad, and its "adunit" and "teaserpos" query parameters give the unit id and teaser position.
 * For DISCO, the item id serves as the unit id and the teaser position is null. toNativeAdTeaser
 * combines these values with a correlation string such as generateCorrelation returns.
 */
package ch.valneza.unity.ui.misc.extensions.model

import android.net.Uri
import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.domain.NativeAdTeaser
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import java.util.Random

fun ArticleItem?.getCrassAdUnitId(unityTenantsGroup: UnityTenantsGroup = UnityTenantsGroup.PROMETHEUS): String? =
    when (unityTenantsGroup) {
        UnityTenantsGroup.PROMETHEUS -> {
            // For a URL ending in /crass?adunit=abc this yields "abc". Without the parameter it
            // yields null, which also makes isCrassAd false.
            if (this?.type == "links" && !this?.content?.url.isNullOrEmpty()) {
                Uri.parse(this?.content?.url).let { uri ->
                    if (uri.isCrassAdLink()) uri.getQueryParameter("adunit") else null
                }
            } else null
        }
        UnityTenantsGroup.DISCO -> this?.id
        else -> null
    }

fun Uri?.isCrassAdLink() = this?.lastPathSegment == "crass"

fun ArticleItem?.isCrassAd(unityTenantsGroup: UnityTenantsGroup = UnityTenantsGroup.PROMETHEUS): Boolean =
    when (unityTenantsGroup) {
        UnityTenantsGroup.PROMETHEUS -> getCrassAdUnitId() != null
        // Both the "ad" type and the flag are required, and a null item gives false.
        UnityTenantsGroup.DISCO -> this?.type == "ad" && this?.isCrassAdItem == true
        else -> false
    }

private fun ArticleItem?.isRenderInWebView() = this?.content?.settings?.renderedInWebView?.toBoolean() ?: false

// Resolves the command of a "cmd" deep link, given either as host or as first path segment under cmdDeepLinkHost.
fun ArticleItem?.getDeepLinkTeaserAction(cmdDeepLinkHost: String): String? {
    // Items rendered in a web view never resolve to an action. renderedInWebView is parsed as a
    // boolean string, and a missing value counts as false.
    if (!isRenderInWebView() && this?.type == "links" && !this?.content?.url.isNullOrEmpty()) {
        Uri.parse(this?.content?.url).let { uri ->
            if (uri.isOpaque) return null
            val segments = uri.pathSegments
            if (segments.isNullOrEmpty()) return null
            if (uri.host == "cmd") return segments[0]
            if (segments.size <= 1) return null
            // Under the given host the command is the second segment, so the path /cmd/share
            // returns "share". A lone /cmd was already rejected by the size check.
            if (uri.host == cmdDeepLinkHost && segments[0] == "cmd") return segments[1]
        }
    }
    return null
}

fun ArticleItem?.getCrassTeaserPos(unityTenantsGroup: UnityTenantsGroup = UnityTenantsGroup.PROMETHEUS): Int? =
    when (unityTenantsGroup) {
        UnityTenantsGroup.PROMETHEUS ->
            if (this?.type == "links" && !this?.content?.url.isNullOrEmpty()) {
                Uri.parse(this?.content?.url).let { uri ->
                    if (uri.isCrassAdLink()) uri.getQueryParameter("teaserpos")?.toIntOrNull() else null
                }
            } else null
        else -> null
    }

fun ArticleItem.toNativeAdTeaser(
    correlation: String?,
    unityTenantsGroup: UnityTenantsGroup = UnityTenantsGroup.PROMETHEUS
) = NativeAdTeaser(
    id = getCrassAdUnitId(unityTenantsGroup),
    correlator = correlation,
    teaserpos = getCrassTeaserPos(unityTenantsGroup)
)

/**
 * A random fraction in [0,1) is scaled by 10^16, truncated and zero-padded to 16 digits, so 0.25
 * gives 2500000000000000.
 */
fun generateCorrelation() = String.format("%016d", (Random().nextDouble() * 10000000000000000L).toLong())
