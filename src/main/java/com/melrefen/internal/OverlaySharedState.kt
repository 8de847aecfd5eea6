package com.melrefen.internal

/**
 * What the overlay shows, kept by AlviUI across activities: whether it is collapsed, the selected
 * logger type and the filter text, so each activity's overlay starts where the last one was.
 */
class OverlaySharedState {
    var isCollapsed: Boolean = false
    var selectedType: String = ""
    var filter: String = ""
}
