/*
 * Shows a one-button alert saying the app is offline, and closes it on its own once connectivity
 * returns. The text depends on whether the feeds list has loaded before: if it has, the dialog
 * shows a no-internet message, otherwise a server-no-connection one. Dependencies are injected in
 * onCreate before super runs, so the preference flag and the connectivity source are ready when
 * the dialog is built and observed.
 */
package ch.valneza.disco.ui.screens.offlinePrompt

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import app.di.inject
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import timber.log.Timber

class OfflinePromptFragment : AppCompatDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        try {
            super.onStart()
        } catch (e: Throwable) {
            Timber.d("OfflinePromptFragment onStart Error")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val messageResource = if (discoPreferences.isFeedsListLoadedBefore)
            R.string.NoInternetConnectionDescription
        else R.string.ServerNoConnectionMessage
        val titleResource = if (discoPreferences.isFeedsListLoadedBefore)
            R.string.NoInternetConnectionTitle
        else R.string.ServerNoConnectionTitle

        return MaterialAlertDialogBuilder(
            requireContext()
        )
            .setTitle(titleResource)
            .setMessage(messageResource)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment is the lifecycle owner, so updates stop when it is destroyed. A false value
        // leaves the dialog open.
        connectivityListenerDelegate.connectivityLiveData.observe(this, {isNetworkConnected->
            if(isNetworkConnected){
                dialog?.dismiss()
            }
        })
    }

    @Inject
    lateinit var connectivityListenerDelegate: ConnectivityListenerDelegate

    @Inject
    lateinit var discoPreferences: DiscoPreferences
}
