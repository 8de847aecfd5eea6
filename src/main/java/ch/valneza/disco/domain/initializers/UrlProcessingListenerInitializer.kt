/*
 * Makes a DeepLinkListener the global UrlProcessing listener while a MainActivity exists. For any
 * other activity init returns before registering anything. The listener is built once for each
 * initializer and receives the initializer itself. It is set on ON_CREATE and cleared on
 * ON_DESTROY.
 */
package ch.valneza.disco.domain.initializers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.initializers.DeepLinkListener
import ch.valneza.disco.domain.deeplink.DeepLinksHandler
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing
import javax.inject.Inject

class UrlProcessingListenerInitializer @Inject constructor(
    val deepLinksHandler: DeepLinksHandler,
) : ActivityInitializer {

    val urlProcessingListener: UrlProcessing.UrlProcessingListener =
        DeepLinkListener(
            this
        )

    override fun init(activity: FragmentActivity) {
        if (activity !is MainActivity) {
            return
        }

        activity.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        UrlProcessing.urlProcessingListener = urlProcessingListener
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        // Clearing drops the global reference to this initializer's listener once
                        // the activity is destroyed.
                        UrlProcessing.urlProcessingListener = null
                    }

                    else -> {
                    }
                }
            }
        )
    }
}
