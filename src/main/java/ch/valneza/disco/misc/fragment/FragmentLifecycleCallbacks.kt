package ch.valneza.disco.misc.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.inject
import app.di2.FragmentComponentImpl
import ch.valneza.disco.ui.screens.base.BaseActivity

/**
 * Injects each fragment of the activity that the fragment component has an inject overload for,
 * before it attaches, so fragments that do not inject themselves get their members.
 */
class FragmentLifecycleCallbacks(
    private val activity: BaseActivity
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        super.onFragmentPreAttached(fm, f, context)
        val injectable = FragmentComponentImpl::class.java.methods.any {
            it.name == "inject" && it.parameterTypes.size == 1 && it.parameterTypes[0] == f.javaClass
        }
        if (injectable) {
            activity.inject(f)
        }
    }
}
