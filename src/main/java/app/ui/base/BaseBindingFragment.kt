/*
 * A base fragment for view-binding screens that injects its dependencies in onCreate and reports a
 * screen view each time it resumes.
 */
package app.ui.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.di.inject
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.ui.base.ViewBindingBaseFragment

abstract class BaseBindingFragment<VB : ViewBinding> : ViewBindingBaseFragment<VB>() {

    /**
     * Only injection sets this field; if injection left it unset, the access in onResume throws.
     */
    lateinit var screenViewTracker: FirebaseScreenViewTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. Any Throwable, including one from a missing or
        // non-BaseActivity host, is printed and rethrown as an IllegalStateException naming the
        // fragment class.
        try {
            // Injects this fragment's dependencies through the hosting activity
            (activity as BaseActivity?).inject(this)
        } catch (e: Throwable) {
            e.printStackTrace()
            throw IllegalStateException("Please add inject into the FragmentsViewUpdatedComponent " + this.javaClass)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen reports another view.
        screenViewTracker.trackFragmentScreenView(this)
    }
}
