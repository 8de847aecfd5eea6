package ch.valneza.unity.sdk.model.data

/**
 * Two-state visibility flag: VISIBLE or GONE, with no third state.
 */
enum class VisibilityState {
    VISIBLE,
    GONE
}
