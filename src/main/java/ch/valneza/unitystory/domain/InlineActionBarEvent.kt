/*
 * A closed set of action-bar requests that SlideshowManager posts to observers as one-shot events.
 */
package ch.valneza.unitystory.domain

sealed class InlineActionBarEvent {
    object OpenComments : InlineActionBarEvent()
    object ShareDialog : InlineActionBarEvent()
}
