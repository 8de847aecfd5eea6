package ch.valneza.disco

import androidx.browser.customtabs.CustomTabsService
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * Robolectric starts this in place of DiscoApplication (the manifest's application with "Test" in
 * front): the real application, after the SDKs that a process starts once are reset, since every
 * test starts a new application in the same process. Like most test devices, it has no browser that
 * offers custom tabs, so binding to one fails.
 */
class TestDiscoApplication : DiscoApplication(), TestLifecycleApplication {

    override fun onCreate() {
        ProcessStatics.reset()
        shadowOf(this).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        super.onCreate()
    }

    override fun beforeTest(method: Method?) {}
    override fun prepareTest(test: Any?) {}
    override fun afterTest(method: Method?) {}
}
