package ch.valneza.disco.ui.screens.webView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.base.BaseBindingFragment
import app.ui.binding.WfWebViewBinding
import app.ui.webview.BrowserBackButtonListener
import app.ui.webview.ForwardButtonListener
import app.ui.webview.NoInternetObserver
import app.ui.webview.PageLoadListener
import app.ui.webview.ScrollProgressListener
import app.ui.webview.ShareClickListener
import app.ui.webview.ShareDelegate
import app.ui.webview.WebViewBackClickListener
import app.ui.webview.WebViewMarginAdjuster
import app.ui.webview.WebViewModel
import ch.valneza.disco.R
import ch.valneza.disco.model.WebViewDisplaySettings
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.app.UserAgentUtils
import app.feed.tracking.ShareController
import javax.inject.Inject

/**
 * Shows a page in the app's own web view, with a header, a load-progress bar and back, forward and
 * share buttons; the page's own share buttons share the article of the display settings.
 */
class WebViewFragment : BaseBindingFragment<WfWebViewBinding>() {

    @Inject
    lateinit var viewModel: WebViewModel

    @Inject
    lateinit var userAgentUtils: UserAgentUtils

    @Inject
    lateinit var shareController: ShareController

    @Inject
    lateinit var cookiesUtils: CookiesUtils

    @Inject
    lateinit var shareHandler: ShareDelegate

    @Inject
    lateinit var trackingManager: UnityTrackingManager

    lateinit var displaySettings: WebViewDisplaySettings

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> WfWebViewBinding
        get() = { inflater, parent, attachToParent ->
            bind(inflater.inflate(R.layout.fragment_web_view, parent, attachToParent))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displaySettings = requireArguments().getSerializable(DISPLAY_SETTINGS) as WebViewDisplaySettings
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        shareHandler.article = displaySettings.article
        with(binding.webView) {
            userAgentUtils.setUserAgentString(this)
            cookiesUtils.allowThridPartyCookiesOnWebview(this)
            // The page's share buttons call ShareListener.onClick() (see PageLoadListener).
            addJavascriptInterface(shareHandler.jsBridge, "ShareListener")
            setOnLoadListener(PageLoadListener(this@WebViewFragment))
            if (displaySettings.shouldTrackReadProgress) {
                setOnScrollListener(ScrollProgressListener(this@WebViewFragment, binding.progressBar))
            }
        }
        binding.headerTextView.text = displaySettings.toolbarTitle
        binding.closeButtonView.setOnClickListener(WebViewBackClickListener(this))
        binding.browserBackView.setOnClickListener(BrowserBackButtonListener(binding))
        binding.browserForwardView.setOnClickListener(ForwardButtonListener(binding))
        binding.browserShareView.setOnClickListener(ShareClickListener(this))
        binding.bottomNavigationView.post(WebViewMarginAdjuster(this))
        viewModel.errorLiveData.observe(viewLifecycleOwner, NoInternetObserver(this, binding))
        displaySettings.url?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        private const val DISPLAY_SETTINGS = "display_settings"

        fun newInstance(settings: WebViewDisplaySettings) = WebViewFragment().apply {
            arguments = Bundle().apply { putSerializable(DISPLAY_SETTINGS, settings) }
        }

        /** The binding, for the page-load and scroll listeners; null while there is no view. */
        @JvmStatic
        fun `access$getBinding`(fragment: WebViewFragment): WfWebViewBinding? = fragment.binding

        private fun bind(root: View) = WfWebViewBinding(
            root as CoordinatorLayout,
            root.findViewById(R.id.fwAppBarView),
            root.findViewById(R.id.fwHeaderContainer),
            root.findViewById(R.id.wfBottomNavigationView),
            root.findViewById(R.id.wfBrowserBackView),
            root.findViewById(R.id.wfBrowserForwardView),
            root.findViewById(R.id.wfBrowserShareView),
            root.findViewById(R.id.wfCloseButtonView),
            root.findViewById(R.id.wfDividerView),
            root.findViewById(R.id.wfHeaderDividerView),
            root.findViewById(R.id.wfHeaderTextView),
            root.findViewById(R.id.wfProgressBar),
            root.findViewById(R.id.wfWebView)
        )
    }
}
