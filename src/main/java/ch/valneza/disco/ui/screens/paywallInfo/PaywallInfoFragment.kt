/*
 * Shows the paywall account screen: the binding comes from PaywallInfoFragmentBindingInflater,
 * then onViewCreated fills texts and click handlers through the PaywallInfoController and ties
 * logout to the progress dialog of LoadingDialogController. The three lateinit fields must be
 * assigned before the view is created, since onViewCreated and onDestroy read them without checks
 * and would throw UninitializedPropertyAccessException. onDestroy closes a still-visible progress
 * dialog and unregisters the presenter's status listener from its paywall manager.
 */
package ch.valneza.disco.ui.screens.paywallInfo

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ch.valneza.disco.R
import ch.valneza.disco.databinding.FragmentPaywallUserBinding
import app.dialog.LoadingDialogController
import app.ui.base.BaseBindingFragment
import app.paywall.ui.PaywallInfoController
import app.paywall2.BackClickListener
import app.paywall2.PaywallInfoPresenter
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitysdk.misc.extensions.asNonCancellingLiveData

import androidx.lifecycle.liveData

class PaywallInfoFragment : BaseBindingFragment<FragmentPaywallUserBinding>() {

    companion object {
        const val initialCode = 0
    }

    lateinit var viewModel: PaywallInfoPresenter

    lateinit var dialogHelper: LoadingDialogController
    lateinit var aboPaywallContainer: PaywallInfoController

    /**
     * Hands the base class a top-level function reference, so the binding is built by hand and
     * throws if any required view ID is absent.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaywallUserBinding get() =
        ::PaywallInfoFragmentBindingInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked first because the logout observer may already have dismissed the dialog, or it
        // may never have been shown.
        if (dialogHelper.progressDialog.isShowing) dialogHelper.progressDialog.dismiss()
        // Unregisters the presenter's own status listener from its paywall manager, so the manager
        // no longer calls it once the fragment is gone.
        viewModel.paywallManager.removeListener(viewModel.paywallStatusListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context none of the controller setup below runs, and only the back button gets
        // a listener.
        if (context != null) {
            aboPaywallContainer.apply {

                // Dismissing the paywall logs the user out. The result is observed with
                // viewLifecycleOwner, so observation ends when the view is destroyed. LOADING shows
                // the progress dialog; SUCCESS and ERROR dismiss it.
                onDismiss = {
                    liveData<Resource<String>> {
                        // emitSource forwards each Resource that the logout source emits into this
                        // builder's LiveData.
                        emitSource(viewModel.paywallManager.logout().asNonCancellingLiveData())
                    }.observe(viewLifecycleOwner) {
                        when (it.status) {
                            Resource.Status.LOADING -> dialogHelper.showProgressDialog(false)
                            Resource.Status.SUCCESS -> {
                                if (dialogHelper.progressDialog.isShowing) dialogHelper.progressDialog.dismiss()
                            }
                            Resource.Status.ERROR -> {
                                if (dialogHelper.progressDialog.isShowing) dialogHelper.progressDialog.dismiss()
                            }
                        }
                    }
                }

                with(requireView()) {
                    // Lookups use !!, so a layout without any of these IDs fails with a
                    // NullPointerException instead of skipping the view.
                    findViewById<TextView>(R.id.aplCarteBlancheButton)!!.apply {
                        text = cartBlancheLinksHandler.replaceText(
                            R.string.PaywallAccountStatusCustomerCardButtonTitle,
                            userProfileTargetConfig.getBonusProgramName()
                        )
                    }
                    // Logout and link texts take the button's current paint flags plus underline,
                    // so any flags already set on the button carry over to them.
                    val carteBlancheButton = findViewById<TextView>(R.id.aplCarteBlancheButton)!!
                    findViewById<TextView>(R.id.tv_Logout)!!.paintFlags =
                        carteBlancheButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    findViewById<TextView>(R.id.aplCarteBlancheLinkTextView)!!.apply {
                        paintFlags = carteBlancheButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        text = cartBlancheLinksHandler.replaceText(
                            R.string.PaywallAccountStatusCustomerCardOffersLinkText,
                            userProfileTargetConfig.getLinkBonusName()
                        )
                    }

                    findViewById<TextView>(R.id.aplCarteBlancheTitleTextView)!!.text =
                        cartBlancheLinksHandler.replaceText(
                            R.string.AccountStatusCustomerCardText,
                            userProfileTargetConfig.getBonusProgramTitle()
                        )

                    // All five views share the same backClickListener, so a tap on any of them,
                    // logout included, triggers the same handler.
                    intArrayOf(
                        R.id.aplPaywallAccountAboButton,
                        R.id.aplPaywallAccountStatusButton,
                        R.id.aplCarteBlancheButton,
                        R.id.aplCarteBlancheLinkTextView,
                        R.id.tv_Logout,
                    ).forEach {
                        findViewById<View>(it)!!.setOnClickListener(backClickListener)
                    }
                    // The string resource is used as a format pattern, with the app name as its
                    // only argument.
                    findViewById<TextView>(R.id.aplPaywallAccountStatusButton)!!.text =
                        String.format(
                            activity.getString(R.string.Zum_Konto),
                            activity.getString(R.string.app_name)
                        )
                }
            }
        }
        // Runs even when the context check above failed; if binding or fpuBackButton is null, the
        // back button stays without a listener.
        binding?.run {
            fpuBackButton?.setOnClickListener(BackClickListener(this@PaywallInfoFragment))
        }
    }

}
