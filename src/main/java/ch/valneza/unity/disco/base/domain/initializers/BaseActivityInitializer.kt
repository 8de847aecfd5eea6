/*
 * An ActivityInitializer whose init leaves the given activity untouched.
 */
package ch.valneza.unity.disco.base.domain.initializers

import androidx.fragment.app.FragmentActivity

class BaseActivityInitializer : ActivityInitializer {
    override fun init(activity: FragmentActivity) {}
}
