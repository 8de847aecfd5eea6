package ch.valneza.disco

import android.os.Looper
import ch.valneza.contentserver.ContentServer
import ch.valneza.disco.ui.screens.MainActivity
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The screen tests' setting: the content stand-in on content_base_url's port ([pageSize] items a
 * page) for the whole test (or until [stopServer]), MainActivity started through the real application when a test calls
 * [launch], and both ended after the test.
 */
class MainActivityRule(private val pageSize: Int = 10) : ExternalResource() {
    private var server: ContentServer? = null
    var controller: ActivityController<MainActivity>? = null
    val activity: MainActivity get() = controller!!.get()

    override fun before() = startServer()

    /** Starts the content stand-in again after [stopServer], as a server that comes back. */
    fun startServer() {
        server = ContentServer(
            RuntimeEnvironment.getApplication().assets.open(ContentServer.DATA_ASSET), ContentServer.DEFAULT_PORT, pageSize
        ).start()
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    override fun after() {
        try {
            controller?.pause()?.stop()?.destroy()
        } finally {
            server?.stop()
        }
    }

    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, giving the stand-ins' answers time to arrive. */
    fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
