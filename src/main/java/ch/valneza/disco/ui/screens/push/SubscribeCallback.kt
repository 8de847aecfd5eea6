/*
 * Maps a subscription result to the view model's status, SUCCESS for true and ERROR for false,
 * then passes the same flag to the wrapped function.
 */
package ch.valneza.disco.ui.screens.push

import ch.valneza.unity.sdk.model.data.Status

internal class SubscribeCallback(
        private val viewModel: PushViewModelBase<*>,
        private val function: (Boolean) -> Unit
): (Boolean) -> Unit {
    override fun invoke(subscribed: Boolean) {
        if (subscribed) {
            viewModel.status.value = Status.SUCCESS
            function(true)
        } else {
            viewModel.status.value = Status.ERROR
            function(false)
        }
    }
}
