package app.client.core.ui.transition

import androidx.annotation.AnimRes

/**
 * How a screen's fragment transaction is run: its enter, exit and pop animations, whether it
 * runs without animation, and whether the screen takes the full screen.
 */
class NavigationConfig private constructor(builder: Builder) {
    @AnimRes val enterAnim: Int = builder.enterAnim
    @AnimRes val exitAnim: Int = builder.exitAnim
    @AnimRes val popEnterAnim: Int = builder.popEnterAnim
    @AnimRes val popExitAnim: Int = builder.popExitAnim
    val noAnimation: Boolean = builder.noAnimation
    val isFullScreen: Boolean = builder.isFullScreen

    class Builder {
        @JvmField var enterAnim: Int = 0
        @JvmField var exitAnim: Int = 0
        @JvmField var popEnterAnim: Int = 0
        @JvmField var popExitAnim: Int = 0
        var noAnimation: Boolean = false
        var isFullScreen: Boolean = false

        fun requireNoAnimation(): Builder = apply { noAnimation = true }

        fun build(): NavigationConfig = NavigationConfig(this)
    }

    companion object
}
