/*
 * Helpers that turn a Bundle into readable log text and put the standard category, action and
 * label parameters onto an event, skipping empty values.
 */
package com.melrefen.analytics

import android.os.Bundle

/**
 * Appends each key and value in keySet order, so a bundle holding a=1 gives "{ a => 1; }" and an
 * empty one gives "{ }".
 */
public fun Bundle?.bundle2string(): String? {
    if (this == null) {
        return null
    }
    var string = "{"
    for (key in keySet()) {
        string += " " + key + " => " + this[key] + ";"
    }
    string += " }"
    return string
}

fun StatisticsEvent.addBaseEventParameters(
    category: String? = null,
    action: String? = null,
    label: Any? = null
) {
    if (category.isNullOrEmpty().not()) {
        putString("event_category", category)
    }
    if (action.isNullOrEmpty().not()) {
        putString("event_action", action)
    }
    // Label is stored only when it is a non-empty String or an Int; any other type, null included,
    // is dropped.
    when (label) {
        is String -> {
            if (label.isNotEmpty()) {
                putString("event_label", label)
            }
        }
        is Int -> {
            putInt("event_label", label)
        }
    }
}
