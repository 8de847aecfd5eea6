/*
 * A shared zero-argument callback whose invocation does nothing.
 */
package ch.valneza.disco.ui.screens.main.domain

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
