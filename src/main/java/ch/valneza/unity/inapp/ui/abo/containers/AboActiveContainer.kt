/*
 * Drives a screen section for users with an active subscription or pass, built on a view that the
 * caller supplies. init stores that root view and a fragment listener and looks up every child
 * view. showUI then colours the account-status row, fills the subscription title, sets the
 * advantages text and button labels, and hides sections based on user status and the monthly pass
 * product. One shared click listener, matched by view identity, opens links, the register screen
 * or the store page, and expands or collapses the two detail sections.
 */
package ch.valneza.unity.inapp.ui.abo.containers

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.misc.utils.IntentUtils
import ch.valneza.unity.disco.base.model.AboProduct
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.inapp.R
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.app.CartBlancheLinksHandler
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.inapp.ui.InAppFragmentListener
import ch.valneza.unity.paywall.config.UserProfileTargetConfig
import ch.valneza.unitysdk.config.EndpointConfigUtils

class AboActiveContainer(
    private val stringProvider: StringProvider,
    private val activity: Activity,
    private val aboProductsManager: AboProductsManager,
    private val userStatusController: UserStatusProvider,
    private val unityDomainConfig: UnityDomainConfig,
    private val endpointConfigUtils: EndpointConfigUtils,
    private val cartBlancheLinksHandler: CartBlancheLinksHandler,
    private val userProfileTargetConfig: UserProfileTargetConfig
) {
    /**
     * Only its mPassId is used here, as the product id looked up in checkOldUserSubscription.
     */
    private val monthlyPassChecker = MonthlyPassChecker()
    /**
     * All view fields stay null until initViews runs; every update goes through safe calls, so
     * showUI before init changes nothing on screen.
     */
    private var aboActiveView: View? = null
    private var asaSubscriptionActiveTextView: TextView? = null
    private var asaAccountActiveContainer: LinearLayout? = null
    private var asaAccountActiveImageView: ImageView? = null
    private var asaAccountActiveTextView: TextView? = null
    private var asaDetailsFirstHeaderContainer: LinearLayout? = null
    private var asaDetailsFirstContentContainer: LinearLayout? = null
    private var asaDetailsFirstContentTextView: TextView? = null
    private var asaDetailsFirstContentActionButton: TextView? = null
    private var asaCarteBlancheLinkTextView: TextView? = null
    private var asaDetailsSecondHeaderContainer: LinearLayout? = null
    private var asaDetailsSecondContentContainer: LinearLayout? = null
    private var asaDetailsSecondImageView: ImageView? = null
    private var asaDetailsImageView: ImageView? = null
    private var asaDetailsSecondContentActionButton: TextView? = null
    private var asaHaveFunWithAboTextView: TextView? = null
    private var asaSubscriptionActiveContainer: LinearLayout? = null
    private var aboFragmentListener: InAppFragmentListener? = null

    /**
     * Hides the account, greeting, subscription-active and first details sections only for in-app
     * subscribers whose monthly pass product is known and marked hidden. It returns silently when
     * either condition fails.
     */
    private fun checkOldUserSubscription() {
        if (!userStatusController.isInAppSubscription) {
            return
        }
        val aboProduct: AboProduct? = aboProductsManager.getProductById(monthlyPassChecker.mPassId)
        if(aboProduct == null) {
            return
        }
        if (aboProduct.hidden) {
            asaAccountActiveContainer?.visibility = View.GONE
            asaHaveFunWithAboTextView?.visibility = View.GONE
            asaSubscriptionActiveContainer?.visibility = View.GONE
            asaDetailsFirstContentContainer?.visibility = View.GONE
            asaDetailsFirstHeaderContainer?.visibility = View.GONE
        }
    }

    /**
     * Formats the same resource with the web site URL, plus the bonus program name as a second
     * argument for the German target. String.format ignores surplus arguments but throws if the
     * string asks for more than it is given. A logged-out user gets a blank line and the addition
     * text appended, for example "<formatted text>\n\n<addition>".
     */
    private val otherAdvantagesText: String
        get() {
            val baseString: String = stringProvider.getString(R.string.AccessAndOtherAdvantagesLongTextAndroid)
            val stringBuilder = StringBuilder()
            if(unityDomainConfig.isGermanTarget()) {
                stringBuilder.append(
                    String.format(baseString,
                        endpointConfigUtils.webSiteUrl,
                        userProfileTargetConfig.getBonusProgramName()
                )) }
            else{
                stringBuilder.append(String.format(baseString, endpointConfigUtils.webSiteUrl))
            }
            if (!userStatusController.isUserLoggedIn) {
                stringBuilder.append("\n")
                stringBuilder.append("\n")
                stringBuilder.append(stringProvider.getString(R.string.AccessAndOtherAdvantagesLongTextAddition))
            }
            return stringBuilder.toString()
        }

    /**
     * The action button's label set here matches its click handling: logged-in users see the
     * customer-card title and open their profile, while others see ActivateAccountNow and go to
     * registration.
     */
    private fun setBottomViewsStatus() {
        asaDetailsFirstContentTextView?.text = otherAdvantagesText
        // Only hides the second section; nothing here shows it again when the daily pass is
        // inactive.
        if (userStatusController.isDailyPassActive) {
            asaDetailsSecondContentContainer?.visibility = View.GONE
            asaDetailsSecondHeaderContainer?.visibility = View.GONE
        }
        if (userStatusController.isUserLoggedIn) {
            asaCarteBlancheLinkTextView?.visibility = View.VISIBLE
            asaDetailsFirstContentActionButton?.text = cartBlancheLinksHandler
                .replaceText(
                    R.string.PaywallAccountStatusCustomerCardButtonTitle,
                    userProfileTargetConfig.getBonusProgramName()
                )
            asaCarteBlancheLinkTextView?.text = cartBlancheLinksHandler.replaceText(
                    R.string.PaywallAccountStatusCustomerCardOffersLinkText,
                    userProfileTargetConfig.getLinkBonusName()
                )
        } else {
            asaCarteBlancheLinkTextView?.visibility = View.GONE
            asaDetailsFirstContentActionButton?.setText(R.string.ActivateAccountNow)
        }
    }

    /**
     * In-app subscribers get the purchased monthly product's title via getTitle(true), and
     * everyone else gets the day product's title. The text is written inside the callback, so it
     * appears whenever AboProductsManager reports the product.
     */
    private fun setSubscriptionActiveTextView() {
        if (userStatusController.isInAppSubscription) {
            aboProductsManager.getPurchasedMonthAboProduct(object : AboProductsManager.OnAboProductFoundListener {
                override fun onAboProductFound(aboProduct: AboProduct?) {
                    asaSubscriptionActiveTextView?.text = String.format(
                            stringProvider.getString(R.string.AboXYActive),
                            aboProduct?.getTitle(true)
                    )
                }
            })
        } else {
            aboProductsManager.getDayAboProduct(object : AboProductsManager.OnAboProductFoundListener {
                override fun onAboProductFound(aboProduct: AboProduct?) {
                    asaSubscriptionActiveTextView?.text = String.format(
                            stringProvider.getString(R.string.AboXYActive),
                            aboProduct?.title
                    )
                }
            })
        }
    }

    /**
     * Logged-in users get black text, a green tick and a green background; other users get the
     * grey set. The subscription title is refreshed afterwards.
     */
    private fun setSubscriptionState() {
        if (userStatusController.isUserLoggedIn) {
            // The !! inside the argument is only evaluated when the safe call's receiver is
            // non-null, so it cannot throw before initViews.
            asaAccountActiveTextView?.setTextColor(ContextCompat.getColor(asaAccountActiveTextView!!.context, R.color.aboItemBlackColor))
            asaAccountActiveImageView?.setImageResource(R.drawable.ic_green_tick)
            asaAccountActiveContainer?.setBackgroundResource(R.drawable.abo_subscription_rounded_info_green)
        } else {
            asaAccountActiveTextView?.setTextColor(ContextCompat.getColor(asaAccountActiveTextView!!.context, R.color.aboItemGreyColor))
            asaAccountActiveImageView?.setImageResource(R.drawable.ic_grey_tick)
            asaAccountActiveContainer?.setBackgroundResource(R.drawable.abo_subscription_rounded_info_grey)
        }
        setSubscriptionActiveTextView()
    }

    /**
     * Must run before showUI, because showUI only acts on the views found here.
     */
    fun init(aboActiveView: View?, aboFragmentListener: InAppFragmentListener?) {
        this.aboActiveView = aboActiveView
        this.aboFragmentListener = aboFragmentListener
        initViews()
    }

    /**
     * Looks up each child by id in the stored root, and a null root leaves every field null. The
     * shared listener is registered on the three clickable views and the two headers. It matches
     * clicks by identity against these fields, so they must refer to the same instances.
     */
    fun initViews() {
        asaSubscriptionActiveTextView = aboActiveView?.findViewById(R.id.asaSubscriptionActiveTextView)
        asaAccountActiveContainer = aboActiveView?.findViewById(R.id.asaAccountActiveContainer)
        asaAccountActiveImageView = aboActiveView?.findViewById(R.id.asaAccountActiveImageView)
        asaAccountActiveTextView = aboActiveView?.findViewById(R.id.asaAccountActiveTextView)
        asaDetailsFirstHeaderContainer = aboActiveView?.findViewById(R.id.asaDetailsFirstHeaderContainer)
        asaDetailsFirstContentContainer = aboActiveView?.findViewById(R.id.asaDetailsFirstContentContainer)
        asaDetailsFirstContentTextView = aboActiveView?.findViewById(R.id.asaDetailsFirstContentTextView)
        asaDetailsFirstContentActionButton = aboActiveView?.findViewById(R.id.asaDetailsFirstContentActionButton)
        asaCarteBlancheLinkTextView = aboActiveView?.findViewById(R.id.asaCarteBlancheLinkTextView)
        asaDetailsSecondHeaderContainer = aboActiveView?.findViewById(R.id.asaDetailsSecondHeaderContainer)
        asaDetailsSecondContentContainer = aboActiveView?.findViewById(R.id.asaDetailsSecondContentContainer)
        asaDetailsSecondImageView = aboActiveView?.findViewById(R.id.asaDetailsSecondImageView)
        asaDetailsImageView = aboActiveView?.findViewById(R.id.asaDetailsImageView)
        asaDetailsSecondContentActionButton = aboActiveView?.findViewById(R.id.asaDetailsSecondContentActionButton)
        asaHaveFunWithAboTextView = aboActiveView?.findViewById(R.id.asaHaveFunWithAboTextView)
        asaSubscriptionActiveContainer = aboActiveView?.findViewById(R.id.asaSubscriptionActiveContainer)
        asaDetailsFirstContentActionButton?.setOnClickListener(onClickListener)
        asaDetailsSecondContentActionButton?.setOnClickListener(onClickListener)
        asaCarteBlancheLinkTextView?.setOnClickListener(onClickListener)
        asaDetailsFirstHeaderContainer?.setOnClickListener(onClickListener)
        asaDetailsSecondHeaderContainer?.setOnClickListener(onClickListener)
    }

    /**
     * Passes true to aboRegisterClick; does nothing if no fragment listener was given.
     */
    fun openAboRegisterScreen() {
        aboFragmentListener?.aboRegisterClick(true)
    }

    /**
     * Reads user status afresh on each call, so calling it again refreshes the section.
     * checkOldUserSubscription runs last.
     */
    fun showUI() {
        setSubscriptionState()
        setBottomViewsStatus()
        checkOldUserSubscription()
    }

    /**
     * As a property initializer it is set during construction, so it already exists when initViews
     * registers it.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            asaCarteBlancheLinkTextView -> {
                // Opens the bonus program link through the carte blanche handler.
                cartBlancheLinksHandler.handleCarteBlanchLink(userProfileTargetConfig.getBonusProgramLink())
            }
            asaDetailsFirstContentActionButton -> {
                if (userStatusController.isUserLoggedIn) {
                    // Opens the user profile URL in the internal browser, labelled "show card".
                    cartBlancheLinksHandler.openLinkInInternalBrowser("show card", userProfileTargetConfig.getUserProfileUrl())
                } else {
                    openAboRegisterScreen()
                }
            }
            asaDetailsSecondContentActionButton -> {
                // Opens this app's page on Google Play.
                IntentUtils.openCurrentAppGooglePlay(activity)
            }
            // The first header toggles the first content container and asaDetailsImageView, and
            // the second toggles its own pair. The tag starts null and counts as false. The first
            // click therefore sets ic_down, hides the container and stores true; the next click
            // sets ic_up and shows it.
            asaDetailsFirstHeaderContainer, asaDetailsSecondHeaderContainer -> {
                // The header's tag tells whether the next click expands its section
                val isOpen = (view?.tag as Boolean?) ?: false
                val container =
                    if (view === asaDetailsFirstHeaderContainer) asaDetailsFirstContentContainer
                    else asaDetailsSecondContentContainer
                val imageView =
                    if (view === asaDetailsFirstHeaderContainer) asaDetailsImageView
                    else asaDetailsSecondImageView
                if (isOpen) {
                    imageView?.setImageResource(R.drawable.ic_up)
                    container?.visibility = View.VISIBLE
                } else {
                    imageView?.setImageResource(R.drawable.ic_down)
                    container?.visibility = View.GONE
                }
                // Flips the tag so the next click on this header does the opposite.
                view?.tag = !isOpen
            }
        }
    }
}
