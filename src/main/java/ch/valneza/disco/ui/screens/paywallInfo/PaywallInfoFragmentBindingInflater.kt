/*
 * Builds FragmentPaywallUserBinding by hand: it inflates the paywall layout, finds each required
 * view by ID, and wraps them in a nested PaywallAccountBinding plus the outer binding. A labeled
 * do-while(false) block serves as a single failure exit: each lookup breaks out on null, and
 * because viewId always holds the ID being looked up, the code after the loop can name the missing
 * view in a NullPointerException. Views of the account part are searched under the included view,
 * the back button, container and toolbar text under the root.
 */
package ch.valneza.disco.ui.screens.paywallInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import ch.valneza.disco.databinding.FragmentPaywallUserBinding
import app.ui.binding.PaywallAccountBinding

/**
 * The capitalized name lets the function be referenced like a binding constructor, so the lint
 * warning on function names is suppressed.
 */
@Suppress("FunctionName")
fun PaywallInfoFragmentBindingInflater(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentPaywallUserBinding {
    // Inflated without attaching so the root is returned whatever p3 says; attaching is done by
    // hand on the next line.
    val root = p1.inflate(ch.valneza.disco.R.layout.fragment_paywall_user, p2, false)
    // When p3 is true, p2 must be non-null or !! throws; the root is added before any view check,
    // so it stays attached if a check below fails.
    if (p3) p2!!.addView(root)
    val fpuBinding: FragmentPaywallUserBinding
    var viewId = ch.valneza.disco.R.id.abo_paywall_login


    layoutVariantPaywallAccount@ do {
        // The included account view; if it is absent, viewId still holds abo_paywall_login and the
        // error names that ID.
        val viewOfPaywall = root.findViewById<View>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.aplBottomContainer
        val viewOfAplBottomContainer = viewOfPaywall.findViewById<FrameLayout>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.aplCarteBlancheButton
        val viewOfCarteBlancheButton = viewOfPaywall.findViewById<TextView>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.aplCarteBlancheLinkTextView
        val viewOfCarteBlancheLinkTextView =
            viewOfPaywall.findViewById<TextView>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.aplCarteBlancheTitleTextView
        val viewOfCarteBlancheTitleTextView =
            viewOfPaywall.findViewById<TextView>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.aplPaywallAccountAboButton
        val viewOfPaywallAccountAboButton =
            viewOfPaywall.findViewById<TextView>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.aplPaywallAccountAboTextView
        val viewOfPaywallAccountAboTextView =
            viewOfPaywall.findViewById<TextView>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.aplPaywallAccountStatusButton
        val viewOfPaywallAccountStatusButton =
            viewOfPaywall.findViewById<TextView>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.aplPaywallAccountStatusTextView
        val viewOfPaywallAccountStatusTextView =
            viewOfPaywall.findViewById<TextView>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.aplScrollView
        val viewOfAplScrollView = viewOfPaywall.findViewById<ScrollView>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.aplTopLogo
        val viewOfAplTopLogo = viewOfPaywall.findViewById<TextView>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.tv_Logout
        val viewOfTvLogout = viewOfPaywall.findViewById<TextView>(viewId) ?: break


        val paywallAccountBindingResult = PaywallAccountBinding(
            viewOfPaywall as RelativeLayout,
            viewOfAplBottomContainer,
            viewOfCarteBlancheButton,
            viewOfCarteBlancheLinkTextView,
            viewOfCarteBlancheTitleTextView,
            viewOfPaywallAccountAboButton,
            viewOfPaywallAccountAboTextView,
            viewOfPaywallAccountStatusButton,
            viewOfPaywallAccountStatusTextView,
            viewOfAplScrollView,
            viewOfAplTopLogo,
            viewOfTvLogout,
        )

        viewId = ch.valneza.disco.R.id.fpuBackButton
        // Looked up from root again rather than from the account view.
        val viewOfFpuBackButton = root.findViewById<ImageView>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.fpuContainerRelativeLayout
        val viewOfFpuContainerRelativeLayout =
            root.findViewById<RelativeLayout>(viewId) ?: break

        viewId = ch.valneza.disco.R.id.fpuToolbarTextView
        val viewOfFpuToolbarTextView = root.findViewById<TextView>(viewId) ?: break


        fpuBinding = FragmentPaywallUserBinding(
            root as LinearLayout,
            paywallAccountBindingResult,
            viewOfFpuBackButton,
            viewOfFpuContainerRelativeLayout,
            viewOfFpuToolbarTextView,
        )

        return fpuBinding
    } while (false)

    // Reached only through a break; for example, if aplTopLogo is missing, viewId equals
    // R.id.aplTopLogo and the message ends with its full resource name.
    val missingId = root.resources.getResourceName(viewId)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
}
