/*
 * Shows the subscription and pass purchase screen and keeps it in step with purchase and login
 * state. It shows one of three panels (aboMain, aboActive, aboActiveOld), chosen from the
 * subscription and daily-pass flags that inAppManager reports. It loads product sections
 * asynchronously and turns them into RecyclerView rows through aboItemsController, and row buy
 * clicks go to inAppManager. The purchase and paywall listeners are added in onViewCreated and
 * removed in onDestroyView, and their callbacks recompute panel visibility or refresh the list.
 * Every lateinit collaborator must be assigned before onViewCreated runs.
 */
package ch.valneza.unity.inapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.model.AboProduct
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.disco.base.ui.base.BackButtonListener
import ch.valneza.unity.disco.base.ui.base.ViewBindingBaseFragment
import ch.valneza.unity.inapp.R
import ch.valneza.unity.inapp.databinding.FragmentInAppBinding
import ch.valneza.unity.inapp.domain.AboItemsController
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager
import ch.valneza.unity.inapp.model.AboProductSections
import ch.valneza.unity.inapp.ui.abo.adapters.AboAdapter
import ch.valneza.unity.inapp.ui.abo.adapters.AboItemDecoration
import ch.valneza.unity.inapp.ui.abo.containers.AboActiveContainer
import ch.valneza.unity.ui.base.misc.extensions.performHapticFeedback

import app.billing.model.PurchaseInfo

import androidx.core.os.bundleOf

import java.util.Calendar

class InAppDetailsFragment : ViewBindingBaseFragment<FragmentInAppBinding>(), BackButtonListener {

    /**
     * Not cleared in onDestroyView, so the same adapter is reattached when the view is recreated.
     */
    private var aboAdapter: AboAdapter? = null
    /**
     * Last non-empty result of loadAboProducts; while it is null, updateAdapter does nothing.
     */
    private var aboSections: List<AboProductSections.AboProductSection>? = null

    /**
     * These lateinit fields are assigned from outside; reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aboProductsManager: AboProductsManager

    lateinit var userStatusProvider: UserStatusProvider

    lateinit var aboItemsController: AboItemsController

    lateinit var inAppPurchaseResultManager: InAppPurchaseResultManager

    lateinit var inAppManager: InAppManager

    lateinit var baseStatisticsManager: BaseStatisticsManager

    lateinit var aboActiveContainer: AboActiveContainer

    lateinit var aboFragmentListener: InAppFragmentListener

    lateinit var monthlyPassChecker: MonthlyPassChecker

    lateinit var paywallStateListenersUpdater: PaywallStateListenersUpdater

    /**
     * The conversion is tracked right after the purchase flow starts, so it is recorded on every
     * click whatever the purchase outcome.
     */
    private val aboBuyClickListener = object : AboAdapter.AboBuyClickListener {
        override fun onAboBuyClick(aboProduct: AboProduct) {
            inAppManager.initiatePurchase(aboProduct)
            baseStatisticsManager.trackAppConversion(aboProduct)
        }
    }

    private val paywallStateListener = object : PaywallStateListener {
        override fun onLogin(
            sessionId: String,
            userProfile: UserProfile,
            isRegistration: Boolean
        ) {
            // Login also refreshes the active-subscription container; logout only rebuilds the
            // list.
            aboActiveContainer.showUI()
            updateAdapter()
        }

        override fun onLogout(sessionId: String) {
            updateAdapter()
        }

        override fun onWebSubscriberStatusChanged() {
            super.onWebSubscriberStatusChanged()
        }
    }

    private fun checkDailyPass(){
        if (inAppManager.isDailyPassActivated())
            dailyPassActivatedUI()
    }

    private fun dailyPassActivatedUI(){
        // The controller changes its items and reports each changed position, so only those rows
        // are rebound; nothing is rebound while aboAdapter is still null.
        aboItemsController.dailyPassActivated(object : AboItemsController.AdapterItemUpdateListener {
            override fun onItemUpdated(itemPosition: Int) {
                aboAdapter?.notifyItemChanged(itemPosition)
            }
        })
    }

    /**
     * Both success paths run the same order: haptic feedback, hand the purchase to
     * inAppPurchaseResultManager, recompute the panels with the full rules, then offer
     * registration for boutique products.
     */
    private val purchaseStatusListener = object : InAppManager.PurchaseStatusListener {
        override fun onSubscriptionBought(purchase: PurchaseInfo) {
            view?.performHapticFeedback(true)
            sendStatisticsEvent()
            inAppPurchaseResultManager.onSubscriptionBought(purchase)
            updateUI()
            openLoginForBoutique()
        }

        override fun onDailyPassActivated(purchase: PurchaseInfo) {
            view?.performHapticFeedback(true)
            inAppPurchaseResultManager.onDailyPassActivated(purchase)
            updateUI()
            openLoginForBoutique()
        }

        override fun onPurchaseError() {
        }

    }

    /**
     * With an active subscription the product is looked up by monthlyPassChecker.mPassId;
     * otherwise the day product comes through a listener, and its value is returned only if the
     * listener runs before getDayAboProduct returns.
     */
    private fun getAboProduct(): AboProduct?{
        var aboProduct: AboProduct? = null

        if (inAppManager.isSubscriptionActive()) {
            aboProduct = aboProductsManager.getProductById(monthlyPassChecker.mPassId)
        } else {
            aboProductsManager.getDayAboProduct(object : AboProductsManager.OnAboProductFoundListener {
                override fun onAboProductFound(aboProductLocal: AboProduct?) {
                    aboProduct = aboProductLocal
                }
            })
        }

        return aboProduct
    }

    fun sendStatisticsEvent() {
    }

    /**
     * When isMainScreenOnly is true, the main panel is always shown. Otherwise the when branches
     * are tried in order and the first match wins. Example: subscription active and the product is
     * null; then aboProduct?.isBoutique == false is false, so the second branch is skipped and the
     * third shows the boutique screen.
     */
    private fun setAboDetailsContentVisibility(isMainScreenOnly: Boolean = false) {
        val aboProduct: AboProduct? = getAboProduct()
        if (isMainScreenOnly){
            showMainVisible()
            if (aboProduct?.isBoutique == false && inAppManager.isDailyPassActivated())
                checkDailyPass()
        } else {
            when {
                // Neither a subscription nor a daily pass is active, so the plain product list is
                // shown.
                !inAppManager.isSubscriptionActive() && !inAppManager.isDailyPassActivated() -> {
                    showMainVisible()
                }
                // A known non-boutique product with an active subscription gets the separate
                // aboActiveOld panel.
                aboProduct?.isBoutique == false && inAppManager.isSubscriptionActive() -> {
                    binding?.apply {
                        aboActiveOld.root.visibility = View.VISIBLE
                        aboMain.visibility = View.GONE
                        aboActive.root.visibility = View.GONE
                    }
                }
                inAppManager.isSubscriptionActive() -> {
                    showAboBoutiqueScreen()
                }
                // Daily pass without a subscription: the list stays visible and the pass item is
                // marked as activated.
                aboProduct?.isBoutique == false && inAppManager.isDailyPassActivated() -> {
                    showMainVisible()
                    checkDailyPass()
                }
                inAppManager.isDailyPassActivated() -> {
                    showAboBoutiqueScreen()
                }
            }
        }
    }

    /**
     * Opens registration only when the product is known to be boutique and nobody is logged in; a
     * null product opens nothing.
     */
    private fun openLoginForBoutique(){
        val aboProduct: AboProduct? = getAboProduct()
        if (aboProduct?.isBoutique == true && userStatusProvider.isUserLoggedIn.not()) {
            aboActiveContainer.openAboRegisterScreen()
        }
    }

    /**
     * Sets only the layout manager and the spacing decoration; the adapter is attached later by
     * setupAdapter or updateAdapter. The decoration receives the same adapterItems list that the
     * adapter is built with.
     */
    private fun initAdapter() = binding?.apply {
        fiaRecyclerView.layoutManager = LinearLayoutManager(context)
        val itemSpacing = requireContext().resources.getDimension(R.dimen.abo_item_spacing).toInt()
        fiaRecyclerView.addItemDecoration(
            AboItemDecoration(
                itemSpacing,
                aboItemsController.adapterItems
            )
        )
    }

    /**
     * The progress bar stays visible and the list stays hidden until a non-empty result arrives,
     * so a null or empty result leaves the spinner up. Results that arrive after the fragment is
     * detached are dropped through isAdded.
     */
    private fun loadAboProducts() = binding?.apply {
        fiaProgressBar.visibility = View.VISIBLE
        fiaRecyclerView.visibility = View.GONE
        aboProductsManager.loadAboProducts(object : AboProductsManager.OnAboProductListener {
            override fun onLoadAboProducts(aboProductSections: List<AboProductSections.AboProductSection>?) {
                if (aboProductSections.isNullOrEmpty().not() && isAdded) {
                    aboSections = aboProductSections
                    updateAdapter()
                    fiaProgressBar.visibility = View.GONE
                    fiaRecyclerView.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun updateUI() {
        setAboDetailsContentVisibility()
    }

    /**
     * Rebuilds the controller's item list from the stored sections before the adapter is refreshed
     * or created.
     */
    private fun updateAdapter() {
        aboSections?.let {
            aboItemsController.updateAboItemsList(it)
            // The adapter is built once, holding the controller's item list, so later changes only
            // need a data-set refresh, plus reattaching it when the view has been recreated.
            if (aboAdapter == null) {
                setupAdapter()
            } else {
                // A reference check, so the adapter is reassigned only when the RecyclerView is a
                // new instance after the view was recreated.
                if (binding?.fiaRecyclerView?.adapter !== aboAdapter) binding?.fiaRecyclerView?.adapter = aboAdapter
                aboAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * isUserSubscribedOnce is read only here. Because the adapter is then reused, later changes to
     * that flag do not reach it.
     */
    private fun setupAdapter() {
        aboAdapter = AboAdapter(
            aboItemsController.adapterItems,
            monthlyPassChecker.isUserSubscribedOnce
        ).apply {
            binding?.fiaRecyclerView?.adapter = this
            setViewOnClickListener(onClickListener)
            setAboBuyClickListener(aboBuyClickListener)
        }
    }

    /**
     * Shared by adapter rows and the fixed footer views; ids not listed are ignored. Replacing
     * this var after setupAdapter does not change the listener the adapter already holds.
     */
    var onClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.iafActivateAccountDescription -> aboFragmentListener.aboRegisterClick(false)
                R.id.iafSubscriptionShopDescription -> aboFragmentListener.aboInfoClick()
                R.id.fiaFAQ -> aboFragmentListener.aboFAQClick()
                R.id.fiaContact -> aboFragmentListener.aboContactClick()
            }
        }
    }

    /**
     * Each of these helpers leaves exactly one of the three panels visible.
     */
    private fun showMainVisible() = binding?.apply {
        aboMain.visibility = View.VISIBLE
        aboActive.root.visibility = View.GONE
        aboActiveOld.root.visibility = View.GONE
    }

    private fun showAboBoutiqueScreen() = binding?.apply {
        aboMain.visibility = View.GONE
        aboActive.root.visibility = View.VISIBLE
        aboActiveOld.root.visibility = View.GONE
        // Lets the container refresh its own content each time the boutique panel is shown.
        aboActiveContainer.showUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Pairs with the adds in onViewCreated, so purchase and paywall callbacks cannot reach a
     * destroyed binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        inAppManager.removePurchaseStatusListener(purchaseStatusListener)
        paywallStateListenersUpdater.removeListener(paywallStateListener)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paywallStateListenersUpdater.addListener(paywallStateListener)
        // The container must be initialised before visibility is computed, because
        // showAboBoutiqueScreen calls aboActiveContainer.showUI.
        aboActiveContainer.init(binding?.aboActive?.root, aboFragmentListener)
        // A missing key gives false and missing arguments give null, so either way the full
        // visibility rules are used.
        val uiBasedOnUserData: Boolean? = arguments?.getBoolean(OPEN_IN_APP_PRODUCTS_SCREEN, false)
        setAboDetailsContentVisibility(uiBasedOnUserData ?: false)
        // The layout manager must be set before loadAboProducts can lead to setupAdapter attaching
        // the adapter.
        initAdapter()
        inAppManager.addPurchaseStatusListener(purchaseStatusListener)
        loadAboProducts()
        // The !! throws if the inflated layout lacks these ids.
        view.findViewById<View>(R.id.fiaContact)!!.setOnClickListener (onClickListener)
        view.findViewById<View>(R.id.fiaFAQ)!!.setOnClickListener(onClickListener)
        view.findViewById<TextView>(R.id.fiaCopyright)!!.text = String.format(getString(R.string.Copyright), Calendar.getInstance()[Calendar.YEAR].toString())
        binding?.aboActiveOld?.aaOpenGooglePlayTextView?.setOnClickListener (onClickListener)
    }

    /**
     * Returns true for every back press, whatever the value of isFromBusinessLogic.
     */
    override fun onBackPressed(isFromBusinessLogic: Boolean) = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInAppBinding = FragmentInAppBinding::inflate

    companion object {

        private const val OPEN_IN_APP_PRODUCTS_SCREEN = "isInAppProductsScreen"

        /**
         * The flag is kept in the fragment arguments, which the framework restores on recreation,
         * and onViewCreated reads it to choose main-only visibility.
         */
        fun getInstance(openInAppProductScreen: Boolean): InAppDetailsFragment {
            return InAppDetailsFragment().apply {
                arguments = bundleOf(OPEN_IN_APP_PRODUCTS_SCREEN to openInAppProductScreen)
            }
        }
    }
}
