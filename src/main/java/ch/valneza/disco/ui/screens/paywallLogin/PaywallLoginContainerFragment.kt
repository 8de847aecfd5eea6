/*
 * Hosts a LoginFragment beneath a toolbar. Once the view exists, it reads a serialized
 * LoginFragmentModel from its arguments and uses the model's flags to hide the toolbar or clear
 * the background. It then creates the child, injects it through the host BaseActivity, hands it
 * the same model, and adds it to fcContainer. The BackButtonListener callback is forwarded to that
 * child.
 */
package ch.valneza.disco.ui.screens.paywallLogin

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.paywall.login.LoginBackClickListener
import app.di.inject
import ch.valneza.disco.R
import app.ui.binding.FragmentContainerBinding
import ch.valneza.disco.ui.screens.base.BaseActivity
import app.ui.base.BaseBindingFragment
import ch.valneza.unity.disco.base.ui.base.BackButtonListener
import ch.valneza.unity.paywall.model.LoginFragmentModel
import ch.valneza.unity.paywall.ui.LoginFragment
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf

class PaywallLoginContainerFragment : BaseBindingFragment<FragmentContainerBinding>(),
    BackButtonListener {

    /**
     * Must be set before onViewCreated reaches the flag checks. If there are no arguments and
     * nothing assigned it, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var loginFragmentModel: LoginFragmentModel

    lateinit var loginFragment: LoginFragment

    /**
     * This delegates to the child fragment, so it throws if it is called before onViewCreated has
     * assigned loginFragment.
     */
    override fun onBackPressed(isFromBusinessLogic: Boolean) = loginFragment.onBackPressed(isFromBusinessLogic)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContainerBinding
        get() = FragmentContainerBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            toolbar.tbvBackButton.setOnClickListener(LoginBackClickListener(this@PaywallLoginContainerFragment))
            if (arguments != null) {
                // The `!!` throws NullPointerException when the arguments lack "login_model_key"
                // or hold a different type under it.
                loginFragmentModel =
                    (arguments?.getSerializable("login_model_key") as? LoginFragmentModel)!!
            }
            toolbar.tbvContainerRelativeLayout.beVisibleIf(!loginFragmentModel.isOpenedFromReminder)
            if (loginFragmentModel.isHideBackground) rootContainer.setBackgroundColor(Color.TRANSPARENT)
        }
        loginFragment = LoginFragment().apply {
            (this@PaywallLoginContainerFragment.activity as BaseActivity).inject(this)
            // The model is passed on under the same key, so the child sees exactly the flags the
            // container acted on.
            arguments = Bundle().apply {
                putSerializable("login_model_key", loginFragmentModel)
            }
        }
        // Using the child fragment manager ties the login screen's lifecycle to this container. No
        // back stack entry is added.
        childFragmentManager.beginTransaction().apply {
            add(R.id.fcContainer, loginFragment)
            commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object
}
