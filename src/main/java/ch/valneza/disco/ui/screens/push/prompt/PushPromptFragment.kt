/*
 * Shows push notification settings in a non-cancelable bottom sheet backed by an injected
 * PushPromptViewModel. onCreate injects the view model, onCreateView binds the layout, and
 * onActivityCreated wires the adapter, the LiveData observers and the buttons, so injection must
 * come before the view exists. onResume chooses the starting PushPromptStep and may start loading
 * subscriptions. setupHeight fits the body and the sheet to the measured views. When the view is
 * destroyed, the binding is released and a preference records that push settings were opened.
 */
package ch.valneza.disco.ui.screens.push.prompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import app.di.inject
import ch.valneza.disco.R
import ch.valneza.disco.databinding.PushPromptFragmentBinding
import ch.valneza.disco.model.analytics.FBTrackingEvent
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.ui.screens.base.BaseActivity
import app.push.model.PushPromptModel
import ch.valneza.disco.ui.screens.push.model.PushPromptStep
import app.push.prompt.adapter.PushPromptAdapter
import app.push.prompt.DismissClickListener
import app.push.prompt.HeightOnShowListener
import app.push.prompt.PushPromptClickListener
import app.push.prompt.PushPromptStateObserver
import app.push.prompt.PushPromptViewModel
import app.push.prompt.PushStatusObserver
import app.push.prompt.StartActivityObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class PushPromptFragment: BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: PushPromptViewModel

    /**
     * Non-null only between onCreateView and onDestroyView. Each `!!` use below relies on being
     * called within that window.
     */
    @JvmField
    var binding: PushPromptFragmentBinding? = null
    lateinit var adapter: PushPromptAdapter
    @JvmField
    var fromSubscribeStep = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.push_prompt_fragment, container, false).also {
        binding = PushPromptFragmentBinding.bind(it)
    }

    /**
     * Runs after onCreateView, so binding is already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.apply {
            // Back presses and outside taps cannot close the sheet, so only the buttons' listeners
            // can dismiss it.
            setCancelable(false)
            setOnShowListener(HeightOnShowListener(this@PushPromptFragment))
        }

        adapter = PushPromptAdapter().also { a ->
            binding!!.also { b -> b.ppfRecyclerView.adapter = a }
            // Only logs an analytics event, with action "enabled" or "disabled" taken from
            // pgi.selected. It does not change the subscription itself.
            a.clickCallback = { pgi ->
                val action = if (pgi.selected) "enabled" else "disabled"
                viewModel.firebaseEventsTracker.tracker.trackEvent(
                    FBTrackingEvent(
                        eventName = "enable_push"
                    ), FirebaseEventModel().apply {
                        addBaseParams(
                            "enable_push","Settings","notification",action, "settings/push"
                        )
                    }
                )
            }
        }

        viewModel.apply {
            // The observers are bound to viewLifecycleOwner, so they detach at onDestroyView and
            // are not stacked when the view is recreated.
            state.observe(
                    viewLifecycleOwner,
                    PushPromptStateObserver(this@PushPromptFragment)
            )
            status.observe(
                    viewLifecycleOwner,
                    PushStatusObserver(this@PushPromptFragment)
            )
            intentEvent.observe(
                    viewLifecycleOwner,
                    StartActivityObserver(this@PushPromptFragment)
            )
        }

        binding!!.apply {
            ppfCancelButton.setOnClickListener(
                    DismissClickListener(
                            this@PushPromptFragment
                    )
            )
            ppfApplyButton.setOnClickListener(
                    PushPromptClickListener(
                            this@PushPromptFragment
                    )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as BaseActivity?).inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        // This runs on every view destruction, so a later settings visit can satisfy the first
        // includeAll condition.
        viewModel.discoPreferences.apply {
            isPushSettingsWasOpened = true
        }
    }

    override fun onResume() {
        super.onResume()
        // True only on the settings screen, and only if push settings were opened before or the
        // remote config alert key was displayed.
        viewModel.includeAll = arguments?.getBoolean("IS_SETTINGS_SCREEN") == true && (viewModel.discoPreferences.isPushSettingsWasOpened || viewModel.firebaseRemoteConfigPreferences.isKeyWasDisplayed("showAlertConfig_PushNotifications"))
        // `&&` binds tighter than `||`. With notifications on: state null and includeAll false
        // gives REGISTERED; state at INTRO also gives REGISTERED; state null and includeAll true
        // gives PUSH_GROUP plus a load. Any other existing state is kept unchanged.
        if (!viewModel.pushApi.areNotificationsEnabled()) {
            viewModel.state.value = PushPromptModel(PushPromptStep.INTRO)
        }
        else if (viewModel.state.value == null && !viewModel.includeAll || viewModel.state.value?.currentStep == PushPromptStep.INTRO) {
            viewModel.state.value = PushPromptModel(PushPromptStep.REGISTERED)
        }
        else if (viewModel.state.value == null && viewModel.includeAll) {
            viewModel.state.value = PushPromptModel(PushPromptStep.PUSH_GROUP)
            // The model is set first, so currentState in the request callback has a model whose
            // groups it can rebuild.
            viewModel.requestSubscriptions()
        }
    }

    override fun onStart() {
        // Any Throwable from super.onStart is logged and not rethrown.
        try {
            super.onStart()
        } catch (ex: Throwable) {
            timber.log.Timber.e("PushPromptFragment onStart Error")
        }
    }

    /**
     * Relies on measured heights, so it only has an effect after layout. It returns early when
     * there is no view.
     */
    fun setupHeight() {
        if (view == null) {
            return
        }
        val parent = binding!!.prompt.parent as View

        val params =
            parent.layoutParams as CoordinatorLayout.LayoutParams

        if (binding!!.ppfRecyclerView.visibility == View.VISIBLE) {
            // Example: prompt 600, cancel 50, apply 50, title 40 and body 500 sum to 640, which
            // exceeds 600. The body is therefore set to 600 − 50 − 50 − 40 = 460.
            if (binding!!.prompt.height < binding!!.ppfCancelButton.height + binding!!.ppfApplyButton.height +
                    binding!!.ppfBodyContainer.height + binding!!.ppfTitleTextView.height) {
                val height = binding!!.prompt.height - binding!!.ppfCancelButton.height -
                        binding!!.ppfApplyButton.height - binding!!.ppfTitleTextView.height
                binding!!.ppfBodyContainer.layoutParams.height = height
            }
        }

        // The body is then capped at the list's height; for example, with a list of 400 the body
        // becomes 400.
        if (binding!!.ppfRecyclerView.visibility == View.VISIBLE && (binding!!.ppfBodyContainer.height > binding!!.ppfRecyclerView.height)) {
            binding!!.ppfBodyContainer.layoutParams.height = binding!!.ppfRecyclerView.height
        }

        // With the list hidden, the body simply wraps its content.
        if (binding!!.ppfRecyclerView.visibility != View.VISIBLE) {
            binding!!.ppfBodyContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding!!.ppfBodyContainer.requestLayout()

        params.apply {
            val b = behavior
            if (b is BottomSheetBehavior<*>) {
                // Turning off fit-to-contents and peeking at the full prompt height shows the
                // whole prompt when the sheet is collapsed.
                b.isFitToContents = false
                b.peekHeight = binding!!.prompt.height
            }
        }
    }

    /**
     * The dialog is skipped when a fragment tagged "PushDialogFragment" already exists, which is a
     * different check from the passed tag. An IllegalStateException from showing is swallowed, so
     * nothing is shown in that case.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (manager.findFragmentByTag("PushDialogFragment") == null) super.show(
                manager,
                tag
            )
        } catch (e: IllegalStateException) {}
    }

    companion object
}
