package ch.valneza.unity.location.prompt.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import ch.valneza.unity.di.Injectable
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.location.domain.LocationFinder
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker
import ch.valneza.unity.location.prompt.databinding.FragmentPromptBinding
import ch.valneza.unity.location.prompt.domain.LocationPromptContentProvider
import ch.valneza.unity.location.prompt.model.LocationPromptModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * The location prompt (local event "board_location"): the texts of the model that
 * [LocationPromptContentProvider] picks for the permission state, an action that asks for the
 * permission (or opens the app settings once the system no longer asks) and a close button.
 */
class LocationPromptDialogFragment : BottomSheetDialogFragment(), Injectable {

    @Inject
    lateinit var promptContentProvider: LocationPromptContentProvider

    @Inject
    lateinit var firebaseStatisticsManager: UnityTrackingManager

    @Inject
    lateinit var locationFinder: LocationFinder

    @Inject
    lateinit var locationPermissionResponseTracker: LocationPermissionResponseTracker

    private var binding: FragmentPromptBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentPromptBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventKey = arguments?.getString(ARG_EVENT_KEY)
        val model = promptContentProvider.promptModel
        firebaseStatisticsManager.trackLocationHit(eventKey)

        binding!!.apply {
            fpDescriptionTextView.text = model.descriptionText
            fpActionButton.text = model.actionButtonText
            fpCloseButton.text = model.closeButtonText
            fpActionButton.setOnClickListener {
                firebaseStatisticsManager.trackLocationInteraction(eventKey)
                // The prompt explains the request itself, so the permission manager shows no
                // dialog of its own; the grant result starts the location updates.
                locationFinder.startLocationUpdatesAskPermissions(false)
                dismiss()
            }
            fpCloseButton.setOnClickListener {
                if (model.status == LocationPromptModel.FRESH) {
                    promptContentProvider.openAgainLaterForFreshUser()
                }
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        locationPermissionResponseTracker.trackLocationPermissionChangedIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG = "LocationPromptDialogFragment"
        private const val ARG_EVENT_KEY = "event_key"

        fun newInstance(eventKey: String?) = LocationPromptDialogFragment().apply {
            arguments = bundleOf(ARG_EVENT_KEY to eventKey)
        }
    }
}
