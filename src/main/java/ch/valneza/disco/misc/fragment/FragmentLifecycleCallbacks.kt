package ch.valneza.disco.misc.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.inject
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.di.Injectable

/**
 * Injects each fragment of the activity that is marked [Injectable] before it attaches; the other
 * fragments inject themselves.
 */
class FragmentLifecycleCallbacks(
    private val activity: BaseActivity
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        super.onFragmentPreAttached(fm, f, context)
        if (f is Injectable) {
            activity.inject(f)
        }
    }
}
