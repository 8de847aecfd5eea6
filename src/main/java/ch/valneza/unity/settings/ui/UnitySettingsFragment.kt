/*
 * Base settings screen fragment that wires the font-size seek bar, tenant-specific view
 * visibility, the app version label, support email and push settings entries, and a hidden
 * settings entry that a title gesture can reveal and a PIN can guard. The view binding lives only
 * between onCreateView and onDestroyView, and every lateinit dependency must be assigned before
 * onViewCreated runs, or its first read throws. Title touches go through a GestureDetectorCompat
 * into menuGestureListener, which saves the revealed state through preferenceUtils and shows the
 * entry. Subclasses supply push settings, hidden settings navigation and email tracking, and may
 * enable tap reveal or a prefilled PIN.
 */
package ch.valneza.unity.settings.ui

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.settings.R
import ch.valneza.unity.settings.databinding.SettingsFragmentBinding
import ch.valneza.unity.settings.misc.utils.UnitySettingsPreferenceUtils
import ch.valneza.unity.testing.OpenForTesting
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.domain.email.IntentUtils
import ch.valneza.unity.ui.base.misc.extensions.beGoneIf
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.unity.ui.misc.extensions.isTablet
import ch.valneza.unity.ui.misc.extensions.showKeyboard
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

import kotlin.math.abs

@OpenForTesting
abstract class UnitySettingsFragment : Fragment() {

    /**
     * The stored font size is 1-based, while the seek bar progress is 0-based.
     */
    lateinit var unityPreferenceUtils: UnityPreferenceUtils

    lateinit var preferenceUtils: UnitySettingsPreferenceUtils

    lateinit var unityTrackingManager: UnityTrackingManager

    lateinit var intentUtils: IntentUtils

    lateinit var unityTargetConfig: UnityTargetConfig

    lateinit var unityDomainConfig: UnityDomainConfig

    lateinit var typeConverter: ObjectToStringConverter

    lateinit var unityFBConfigValuesProvider: UnityFBConfigValuesProvider

    private lateinit var detector: GestureDetectorCompat

    private var _binding: SettingsFragmentBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, for
     * example from a late callback.
     */
    val binding get() = _binding!!

    /**
     * Stays empty for tenants other than PROMETHEUS, so highlightSizeText then does nothing.
     */
    private var textSizeTemplates = listOf<TextView>()

    /**
     * Receives the 0-based seek bar progress, not the stored 1-based size, and may also fire when
     * setSeekBar restores the saved value with fromUser false.
     */
    var fontSizeChangeCallback: ((Int) -> Unit)? = null


    // Reveals the hidden settings entry after enough taps, or a left swipe followed by a right swipe, on the title
    private val menuGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Distance is in pixels and velocity in pixels per second, and both are compared with a
        // strict greater-than.
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100
        private var TAPS_THRESHOLD = 5

        // Never reset, so the count adds up over the fragment's life, and once it reaches the
        // threshold every further tap calls onConfirmed again.
        private var tapsCount = 0

        private var action = false
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Counts both taps of a double tap toward the threshold.
            tapsCount += 2
            checkTaps()
            return super.onDoubleTap(e)
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            var result = false
            try {
                // A null first event throws here, and the catch below turns that into a false
                // result.
                val diffY = e2.y - e1!!.y
                val diffX = e2.x - e1.x
                // Only mostly horizontal flings count; for example dx -150, dy 40 and velocityX
                // -500 is a left swipe that sets action.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return result
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            tapsCount++
            checkTaps()
            return super.onSingleTapUp(e)
        }

        private fun checkTaps() {
            // Taps reveal the entry only when a subclass enables them, and swipes skip this check.
            if (tapsCount >= TAPS_THRESHOLD && isTapsForHiddenSettingsEnabled) {
                onConfirmed()
            }
        }

        private fun onConfirmed() {
            // Persisting the flag lets onViewCreated show the entry again on later view creations.
            preferenceUtils.setHiddenSettingsShown(true)
            binding.sfHiddenSettingsView.beVisible()
        }

        fun onSwipeRight() {
            // A right swipe confirms only after an earlier left swipe, and because action stays
            // true, every later right swipe confirms too.
            if (action) {
                onConfirmed()
            } else {
                action = false
            }
        }

        fun onSwipeLeft() {
            action = true
        }
    }

    fun onTitleTouched(event: MotionEvent) {
        detector.onTouchEvent(event)
    }

    /**
     * Defaults to false, so in this base class only the left-then-right swipe reveals the entry.
     */
    open val isTapsForHiddenSettingsEnabled get() = false

    /**
     * When not empty, prefilled into the PIN field of showPinDialog.
     */
    open val defaultPin get() = ""

    abstract fun showPushSettings()
    abstract fun navigateToHiddenSettings()
    abstract fun trackSendSupportEmail()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be created before the title listener below can receive events, since detector is
        // lateinit.
        detector = GestureDetectorCompat(requireContext(), menuGestureListener)

        // Returning true consumes every event, including the down event the detector needs to
        // recognise taps and flings.
        binding.sfTitleTextView.setOnTouchListener { _, event ->
            onTitleTouched(event)
            true
        }

        setSeekBar()

        // updateAppTargetSpecificViewsVisibility also sets these two views, and since it runs
        // later, its call is the last one applied to them.
        binding.leftRightParent.beGoneIf(requireContext().isTablet())

        binding.divider1.beGoneIf(requireContext().isTablet())

        updateAppTargetSpecificViewsVisibility()

        binding.sfHiddenSettingsView.beVisibleIf(preferenceUtils.isHiddenSettingsShown())

        binding.sfHiddenSettingsView.setOnClickListener {
            // A null or empty remote PIN opens hidden settings directly; any other value must be
            // typed into the dialog first.
            val showHiddenPin = unityFBConfigValuesProvider.getUnityHiddenSettingsPin()
            if (unityFBConfigValuesProvider.getUnityHiddenSettingsPin().isNullOrEmpty())
                navigateToHiddenSettings()
            else
                showPinDialog(showHiddenPin)
        }

        // DISCO tenants get these entries without compound drawables and with the FontSize label.
        if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.DISCO) {
            binding.sfPushSettingsView.setCompoundDrawables(null, null, null, null)
            binding.sfImpressumEmailView.setCompoundDrawables(null, null, null, null)
            binding.sfTextSizeSettingsView.setText(R.string.FontSize)
        }

        binding.sfPushSettingsView.setOnClickListener {
            showPushSettings()
        }

        binding.sfImpressumEmailView.setOnClickListener {
            sendEmailToSupport()
        }

        setupAppVersionView()

    }

    private val appVersionName get() = "${unityDomainConfig.appVersionName}.${unityDomainConfig.appVersionCode}"

    private fun sendEmailToSupport() {
        // Passes activity, which is null when the fragment is not attached.
        intentUtils.sendSupportEmail(activity)
        trackSendSupportEmail()
    }

    private fun setSeekBar() {
        val isPrometheus = unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS

        if (isPrometheus) {
            // Only PROMETHEUS gets the five size labels under the bar.
            textSizeTemplates = listOf(
                binding.sfTextSizeContainer.ifssTextSizeOptionOneTextView,
                binding.sfTextSizeContainer.ifssTextSizeOptionTwoTextView,
                binding.sfTextSizeContainer.ifssTextSizeOptionThreeTextView,
                binding.sfTextSizeContainer.ifssTextSizeOptionFourTextView,
                binding.sfTextSizeContainer.ifssTextSizeOptionFiveTextView
            )
        }

        val seekbar: SeekBar = binding.sfTextSizeContainer.ifssTextSizeSeekBar

        // isForceDarkAllowed exists only from API 29 (Q), hence the version check.
        if (isPrometheus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            seekbar.isForceDarkAllowed = false
        }

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // highlight the selected size option
                if (isPrometheus) {
                    highlightSizeText(progress)
                }

                fontSizeChangeCallback?.invoke(progress)
                // Stores progress plus one, so progress 0 is saved as size 1.
                unityPreferenceUtils.setStoryDetailsFontSize(progress + 1)

                //trigger only on user action
                if (fromUser) {
                    unityTrackingManager.trackChangeTextSize()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // Undoes the offset used when saving, so a stored size of 3 restores progress 2.
        seekbar.progress = unityPreferenceUtils.getStoryDetailsFontSize() - 1
    }

    /**
     * The label whose index equals progress gets seekbarTextColor and the others gray, so progress
     * 2 highlights the third label and a progress above 4 highlights none.
     */
    internal fun highlightSizeText(progress: Int) {
        textSizeTemplates.forEachIndexed { index, view ->
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (progress == index) R.color.seekbarTextColor else R.color.colorGray
                )
            )
        }
    }

    /**
     * Gives the selected view the tab background with the icon color as text, and the deselected
     * view the same two colors swapped.
     */
    private fun setSelection(selected: TextView, deselected: TextView) {
        val backgroundColor = ContextCompat.getColor(selected.context, R.color.leftHandTabColor)
        val textColor = ContextCompat.getColor(selected.context, R.color.colorStyleFrontIcon)

        selected.setBackgroundColor(backgroundColor)
        selected.setTextColor(textColor)
        deselected.setBackgroundColor(textColor)
        deselected.setTextColor(backgroundColor)
    }

    private fun setupAppVersionView() {
        // PROMETHEUS shows the version in its own text view, and other tenants use the
        // bottom-start aligned view.
        if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
            binding.sfVersionPrometheusTextView.text = appVersionName
        } else {
            binding.sfVersionTextView.text = appVersionName
            binding.sfVersionTextView.gravity = Gravity.BOTTOM or Gravity.START
        }

    }

    private fun showPinDialog(pin: String?) {
        // Returns without a dialog when the fragment has no activity.
        val context = activity ?: return
        val input = EditText(context)
        input.hint = "Please Enter PIN"
        // Numeric password input limits the field to digits and masks them.
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        val builder = AlertDialog.Builder(context)
            .setTitle("PIN")
        input.hint = "Please Enter PIN"
        if (defaultPin.isNotEmpty()) {
            input.setText(defaultPin)
        }
        // The wrapper pads the field by 20dp at the sides and 4dp at the top inside the dialog.
        val container = FrameLayout(requireContext())
        container.setPadding(
            context.convertDpToPixels(20),
            context.convertDpToPixels(4),
            context.convertDpToPixels(20),
            0
        )
        container.addView(input)
        builder.setView(container)
            .setNegativeButton(R.string.Cancel) { _, _ ->

            }
            .setPositiveButton(R.string.OK) { _, _ ->
                if (input.text.toString() == pin) {
                    navigateToHiddenSettings()
                } else {
                    Toast.makeText(context, "Wrong pin", Toast.LENGTH_LONG).show()
                }
            }
            .show()
        this@UnitySettingsFragment.context.showKeyboard(input, true)
    }

    private fun updateAppTargetSpecificViewsVisibility() {
        // PROMETHEUS hides the title, email divider and cfDivider, shows the tab row, divider1 and
        // its own version text, and enables lines on two entries, while other tenants get the
        // opposite visibilities.
        val isPrometheus = unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS
        binding.sfTitleTextView.beGoneIf(isPrometheus)
        binding.sfImpressumEmailDivider.beGoneIf(isPrometheus)
        binding.cfDivider.beGoneIf(isPrometheus)

        binding.leftRightParent.beVisibleIf(isPrometheus)
        binding.divider1.beVisibleIf(isPrometheus)
        binding.sfVersionPrometheusTextView.beVisibleIf(isPrometheus)
        binding.sfVersionTextView.beGoneIf(isPrometheus)

        if (isPrometheus) {
            binding.sfTextSizeSettingsView.isLineEnabled = true

            binding.sfImpressumEmailView.isLineEnabled = true
        }
    }
}
