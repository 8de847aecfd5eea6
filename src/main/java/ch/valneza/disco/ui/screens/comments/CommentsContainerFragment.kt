/*
 * Hosts a WebViewFragment for a comments URL inside a layout with a back button. The binding is
 * built by hand from the inflated fragment_comments_container layout, whose root must be a
 * LinearLayout or the cast throws. Once the view exists, the back button gets its listener. The
 * child web view fragment is then either reused from the container or created from the URL
 * argument and added.
 */
package ch.valneza.disco.ui.screens.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.ContainerToolbarBinding
import app.ui.base.BaseBindingFragment
import app.comments.CommentsBackClickListener
import ch.valneza.disco.R
import ch.valneza.disco.model.WebViewDisplaySettings
import ch.valneza.disco.ui.screens.webView.WebViewFragment

class CommentsContainerFragment : BaseBindingFragment<ContainerToolbarBinding>() {
    /**
     * Assigned in onViewCreated, either from the existing child or from a new instance. Reading it
     * earlier throws.
     */
    lateinit var webViewFragment: WebViewFragment

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ContainerToolbarBinding
        get() = { inflater, parent, attachToParent ->
            val root = inflater.inflate(R.layout.fragment_comments_container, parent, attachToParent)
            ContainerToolbarBinding(
                root as LinearLayout,
                root.findViewById(R.id.fcBackButton),
                root.findViewById(R.id.fcContainer),
                root.findViewById(R.id.fcContainerRelativeLayout),
                root.findViewById(R.id.fcRootContainer)
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backButton?.setOnClickListener(CommentsBackClickListener(this))
        // After recreation the child fragment manager restores the earlier child, so it is reused
        // rather than adding a second one to the same container.
        val existing = childFragmentManager.findFragmentById(R.id.fcContainer) as? WebViewFragment
        if (existing != null) {
            webViewFragment = existing
            return
        }
        // A missing URL argument becomes an empty string. The settings keep the default
        // override-URL handling and show a progress bar, not in full screen.
        webViewFragment = WebViewFragment.newInstance(
            WebViewDisplaySettings(
                arguments?.getString(URL) ?: "",
                isInternalBrowser = false,
                useDefaultOverrideUrl = true,
                isFullScreen = false,
                showProgressBar = true
            )
        )
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.fcContainer, webViewFragment)
        transaction.commit()
    }

    companion object {
        /**
         * Argument key read in onViewCreated for the page address.
         */
        const val URL = "url"
    }
}
