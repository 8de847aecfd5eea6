/*
 * Handles a closed login fragment the same way the view model does: status 1 reruns tracking, 2
 * forwards a back press, and any other value is ignored.
 */
package ch.valneza.disco.ui.screens.story

class LoginCloseCallback(private val viewModel: DetailsViewModel) : () -> Unit {
    override fun invoke() {
        when (viewModel.loginFragmentListener.lastCloseStatus) {
            1 -> {
                viewModel.trackStory()
            }
            2 -> {
                viewModel.topNavigatorController.handleBackPress(true)
            }
            else -> {}
        }
    }
}
