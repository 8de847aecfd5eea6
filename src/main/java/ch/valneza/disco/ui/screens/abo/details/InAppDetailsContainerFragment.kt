/*
 * Hosts an InAppDetailsFragment child in the fcContainer view, sends back presses to it and wires
 * the toolbar back button. When the view is created, it logs a countable analytics event for users
 * without an in-app subscription. It then reuses a child restored by the child fragment manager,
 * or creates a new one from the "isInAppProductsScreen" argument. Next it injects that child
 * through the hosting BaseActivity, and adds it in a transaction only when nothing was restored.
 */
package ch.valneza.disco.ui.screens.abo.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.inject
import app.ui.abo.details.BackClickListener
import app.ui.base.BaseBindingFragment
import ch.valneza.disco.R
import app.ui.binding.FragmentContainerBinding
import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.ui.base.BackButtonListener
import ch.valneza.unity.inapp.ui.InAppDetailsFragment
import javax.inject.Inject

class InAppDetailsContainerFragment : BaseBindingFragment<FragmentContainerBinding>(), BackButtonListener {
    @Inject
    lateinit var discoFirebaseEventsController: DiscoFirebaseEventsController

    @Inject
    lateinit var userStatusProvider: UserStatusProvider

    /**
     * Assigned only in onViewCreated, so a back press before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inAppDetailsFragment: InAppDetailsFragment
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContainerBinding
        get() = FragmentContainerBinding::inflate

    override fun onBackPressed(isFromBusinessLogic: Boolean): Boolean {
        return inAppDetailsFragment.onBackPressed(isFromBusinessLogic)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.tbvBackButton?.setOnClickListener(BackClickListener(this))

        if (!userStatusProvider.isInAppSubscription) {
            discoFirebaseEventsController.eventsTracker.trackCountableEvent("count_abopage")
        }

        // After recreation the child fragment manager brings the old child back itself, so looking
        // it up by container id keeps a second copy from being added.
        val restoredFragment = childFragmentManager.findFragmentById(R.id.fcContainer) as? InAppDetailsFragment
        // A missing argument bundle or missing key both give false.
        inAppDetailsFragment = restoredFragment ?:
            InAppDetailsFragment.getInstance(arguments?.getBoolean("isInAppProductsScreen", false) ?: false)

        // Must run before the transaction so a new child is set up with the activity before it is
        // attached.
        (activity as BaseActivity?).inject(inAppDetailsFragment)

        // A restored child is already attached to the container and is only injected again.
        if (restoredFragment == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fcContainer, inAppDetailsFragment)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
    }

}
