/*
 * Shows a subscription onboarding screen whose texts and background come from a view model, and
 * lets the user buy the monthly subscription. Creating the view registers a purchase listener with
 * inAppManager, and onDestroyView removes it again. onViewCreated first starts the product lookup,
 * which keeps the buy button hidden until a product arrives, then wires the clicks and starts
 * observing the view model. A bought subscription or the close link leaves the screen through the
 * activity's back handling.
 */
package ch.valneza.unity.inapp.ui.onboarding

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import ch.valneza.unity.disco.base.misc.utils.AndroidUtils
import ch.valneza.unity.disco.base.model.AboProduct
import ch.valneza.unity.disco.base.ui.base.ViewBindingBaseFragment
import ch.valneza.unity.inapp.databinding.FragmentAboOnboardingBinding
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager
import ch.valneza.unity.inapp.model.AboOnBoardingScreenModel
import ch.valneza.unity.ui.base.misc.extensions.performHapticFeedback
import ch.valneza.unity.ui.misc.extensions.loadImageWithPlaceholder

import app.billing.model.PurchaseInfo

class AboOnBoardingFragment : ViewBindingBaseFragment<FragmentAboOnboardingBinding>() {

    companion object {
        fun newInstance() = AboOnBoardingFragment()
    }

    lateinit var aboOnBoardingViewModel: AboOnBoardingViewModel

    lateinit var inAppPurchaseResultManager: InAppPurchaseResultManager

    lateinit var aboProductsManager: AboProductsManager

    /**
     * These four fields are not assigned here; they must be set before onCreateView, which already
     * uses inAppManager.
     */
    lateinit var inAppManager: InAppManager

    /**
     * Set only by the product lookup and null until a non-null product arrives; the buy button
     * does nothing while it is null.
     */
    private var aboProduct: AboProduct? = null

    private val purchaseStatusListener = object : InAppManager.PurchaseStatusListener {
        // A day pass gives feedback and is reported but leaves the screen open, unlike
        // onSubscriptionBought below; purchase errors are ignored.
        override fun onDailyPassActivated(purchase: PurchaseInfo) {
            view?.performHapticFeedback(true)
            inAppPurchaseResultManager.onDailyPassActivated(purchase)
        }

        override fun onSubscriptionBought(purchase: PurchaseInfo) {
            view?.performHapticFeedback(true)
            inAppPurchaseResultManager.onSubscriptionBought(purchase)
            closeScreen()
        }

        override fun onPurchaseError() {}
    }

    private fun closeScreen() {
        activity?.onBackPressed()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboOnboardingBinding
        get() = FragmentAboOnboardingBinding::inflate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        inAppManager.addPurchaseStatusListener(purchaseStatusListener)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inAppManager.removePurchaseStatusListener(purchaseStatusListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAboProducts()
        initViews()
    }

    private fun initViews(): FragmentAboOnboardingBinding? {
        return binding?.apply {
            if (AndroidUtils.isTablet(context)) {
                faoCropImageView.setCropOffset(0.5f, 0.5f)
            } else {
                faoCropImageView.setCropOffset(0.5f, 0.65f)
            }
            faoCloseTextView.paintFlags = faoCloseTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            faoButton.setOnClickListener { aboProduct?.let { inAppManager.initiatePurchaseSubscription(it.id) } }
            faoCloseTextView.setOnClickListener { closeScreen() }
            // onViewInit runs before the observer is attached, but a model set earlier still
            // arrives, because LiveData hands its latest value to a newly active observer.
            aboOnBoardingViewModel.onViewInit(this@AboOnBoardingFragment)
            aboOnBoardingViewModel.liveData.observe(viewLifecycleOwner) { aboOnBoardingModel ->
                if (aboOnBoardingModel != null) {
                    updateViewWithModel(aboOnBoardingModel)
                }
            }
        }
    }

    private fun loadAboProducts(): FragmentAboOnboardingBinding? = binding?.apply {
        faoProgressBar.visibility = View.VISIBLE
        faoButton.visibility = View.INVISIBLE
        aboProductsManager.getMonthAboProduct(object : AboProductsManager.OnAboProductFoundListener {
            override fun onAboProductFound(aboProduct: AboProduct?) {
                // isAdded skips a callback that arrives after the fragment is detached; a null
                // product leaves the progress bar showing and the button hidden.
                if (aboProduct != null && isAdded) {
                    this@AboOnBoardingFragment.aboProduct = aboProduct
                    faoProgressBar.visibility = View.GONE
                    faoButton.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Runs both from the observer above and by a direct call from the view model, so the same
     * model can be applied twice; does nothing when binding is null.
     */
    fun updateViewWithModel(model: AboOnBoardingScreenModel): FragmentAboOnboardingBinding? = binding?.apply {
        faoAboTitle.text = model.title
        faoAboText.text = model.text
        faoButtonTextView.text = model.buyButtonTitle
        faoAboDate.text = model.date
        faoCloseTextView.text = model.closeButtonTitle
        val backgroundUrl = model.background
        // The remote background is loaded only for a non-empty value other than the literal
        // "AboOnboarding"; otherwise the layout's own image and scale type stay.
        if (!backgroundUrl.isNullOrEmpty() && "AboOnboarding" != backgroundUrl) {
            faoCropImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            faoCropImageView.loadImageWithPlaceholder(model.background)
        }
    }
}
