/*
 * Contract for a setup step that runs against a FragmentActivity.
 */
package ch.valneza.unity.disco.base.domain.initializers

import androidx.fragment.app.FragmentActivity

interface ActivityInitializer {
    fun init(activity: FragmentActivity)
}
