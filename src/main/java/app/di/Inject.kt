package app.di

import androidx.fragment.app.Fragment
import app.di.providers.FragmentModule
import app.di.providers.SupportEmailModule
import app.di2.FragmentComponentImpl
import ch.valneza.disco.ui.screens.base.BaseActivity

/**
 * Injects [fragment] through a fragment component built on this activity's component. The inject
 * overload for the fragment's concrete type is looked up by reflection, as BaseActivity does for
 * activities.
 */
fun BaseActivity?.inject(fragment: Fragment) {
    val activity = this ?: return
    val component = FragmentComponentImpl(FragmentModule(fragment), SupportEmailModule(), activity.activityComponent)
    component.javaClass.getMethod("inject", fragment.javaClass).invoke(component, fragment)
}
