/*
 * Sealed root for screen-shared models, so a when over its subclasses can be exhaustive.
 */
package ch.valneza.disco.model.domain

sealed class ScreenSharedModel
