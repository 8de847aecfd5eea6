package ch.valneza.disco.domain.deeplink

import android.app.Activity
import ch.valneza.unity.ui.base.navigation.AppNavigationProvider
import ch.valneza.unity.ui.base.navigation.AppNavigator

/**
 * The navigator of the activity on top, or null when the activity does not provide one (e.g. while
 * a screen of another kind is in front).
 */
fun Activity.findAppNavigator(): AppNavigator? = (this as? AppNavigationProvider)?.provideAppNavigator()
