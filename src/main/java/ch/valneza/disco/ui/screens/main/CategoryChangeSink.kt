/*
 * Ignores every Unit value, so collecting with it just runs upstream effects.
 */
package ch.valneza.disco.ui.screens.main

import kotlinx.coroutines.flow.FlowCollector

internal class CategoryChangeSink : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
    }
}
