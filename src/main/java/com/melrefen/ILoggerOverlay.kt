package com.melrefen

/**
 * Base logger provider with sub logger type defined here as id [type]
 *
 * for implementation of custom loggers implementation register optional [priority]
 */
abstract class ILoggerOverlay {
    /**
     * Type is unique id of logger overlay in current process runtime
     * It must not never change!!!
     */
    abstract val type: String

    /**
     * Priority of logger overlays sorted like this - high values displays first, low values displays later.
     * Custom implementation logger overlay can override this to define you own priority of [ILoggerOverlay].
     */
    open val priority = 1

    /**
     * Log message to Alvi UI
     */
    fun logMessage(message: String) {
        // Messages are routed by type, so each logger's lines go to its own tab.
        Alvi.getInstance().log(message, type)
    }
}
