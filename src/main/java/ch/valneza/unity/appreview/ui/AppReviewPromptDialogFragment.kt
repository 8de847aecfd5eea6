package ch.valneza.unity.appreview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.valneza.unity.appreview.R
import ch.valneza.unity.appreview.databinding.FragmentPromptAppReviewBinding
import ch.valneza.unity.di.Injectable
import ch.valneza.unity.disco.base.misc.utils.IntentUtils as StoreIntents
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.ui.base.domain.email.IntentUtils
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * The app review prompt (local event "board_review"): first asks for a rating in the store; a
 * "no" leads to the feedback page, which sends a feedback e-mail to the support address from
 * Remote Config ("SupportEmail") or closes for later.
 */
class AppReviewPromptDialogFragment : BottomSheetDialogFragment(), Injectable {

    @Inject
    lateinit var unityFBConfigValuesProvider: UnityFBConfigValuesProvider

    @Inject
    lateinit var intentUtils: IntentUtils

    @Inject
    lateinit var firebaseStatisticsManager: UnityTrackingManager

    private var binding: FragmentPromptAppReviewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentPromptAppReviewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseStatisticsManager.trackReviewHit()
        showBoard()
        binding!!.fpCloseImageView.setOnClickListener {
            firebaseStatisticsManager.trackReviewCancelInteraction()
            dismiss()
        }
    }

    private fun showBoard() = binding!!.apply {
        fpAppReviewState1.visibility = View.VISIBLE
        fpAppReviewState3.visibility = View.GONE
        fpAppReviewBoardTitle.setText(R.string.app_review_board_title)
        fpAppReviewBoardDescription.setText(R.string.app_review_board_description)
        fpActionButton.setText(R.string.app_review_rate)
        fpCloseButton.setText(R.string.app_review_no)
        fpActionButton.setOnClickListener {
            firebaseStatisticsManager.trackReviewPositiveInteraction()
            StoreIntents.openPlayStoreForAppId(requireContext(), requireContext().packageName)
            dismiss()
        }
        fpCloseButton.setOnClickListener {
            firebaseStatisticsManager.trackReviewSendFeedbackInteraction()
            showFeedbackPage()
        }
    }

    private fun showFeedbackPage() = binding!!.apply {
        fpAppReviewState1.visibility = View.GONE
        fpAppReviewState3.visibility = View.VISIBLE
        fpAppReviewRateEmailPageTitle.setText(R.string.app_review_feedback_title)
        fpAppReviewFeedbackDescription.setText(R.string.app_review_feedback_description)
        fpActionButton.setText(R.string.app_review_send_feedback)
        fpCloseButton.setText(R.string.app_review_later)
        fpActionButton.setOnClickListener {
            firebaseStatisticsManager.trackReviewSendFeedbackEmailInteraction()
            val email = unityFBConfigValuesProvider.getString("SupportEmail")
            intentUtils.sendSupportEmail(activity, listOf(email).filter { it.isNotEmpty() }, getString(R.string.app_review_feedback_title))
            dismiss()
        }
        fpCloseButton.setOnClickListener {
            firebaseStatisticsManager.trackReviewSendFeedbackLaterInteraction()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG = "AppReviewPromptDialogFragment"
    }
}
