/*
 * Holds the settings that IAnalyticsSdk.init reads to set up logging and overlays.
 */
package com.melrefen.analytics

import com.melrefen.AlviOptions

class AnalyticsConfiguration(
    val isEnabled: Boolean,
    val isInternalLogsEnabled: Boolean,
    val alviOptions: AlviOptions? = null,
    val showFirebaseOverlay: Boolean = false
)
