package ch.valneza.disco

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.AppInitializer
import ch.valneza.contentserver.ContentServer
import ch.valneza.disco.misc.appintializers.jetpackappstartup.FirebaseInitializer
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.splash.SplashActivity
import ch.valneza.paywallserver.PaywallServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): boots the app from its launcher activity through the real
 * Application, with the content stand-in serving at content_base_url and the jobs the app queues run
 * as on a device (WorkRunningJobScheduler), prints the texts of the screen it reaches and saves a
 * screenshot of it (target/start-screen.png, or -Dstart.screenshot=FILE).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [WorkRunningJobScheduler::class])
class StartLauncher {

    @Test
    fun start() {
        // App Startup's provider sets the Remote Config defaults on a device; the app's own
        // defaults, as a new process has them
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(FirebaseInitializer::class.java)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        val server = ContentServer(
            RuntimeEnvironment.getApplication().assets.open(ContentServer.DATA_ASSET), ContentServer.DEFAULT_PORT, 10
        ).start()
        val paywall = PaywallServer().apply { start() }
        try {
            launch()
        } finally {
            paywall.stop()
            server.stop()
        }
    }

    private fun launch() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // device tracking answers (the paywall stand-in), or the splash's 7 s fallback fires
        for (i in 0 until 350) {
            if (shadowOf(splash).peekNextStartedActivity() != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val next = shadowOf(splash).nextStartedActivity ?: error("the splash started nothing")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        println("Paywall tracking id: ${main.activityComponent.providePaywallUtils().paywallTrackingId}")
        val root = main.window.decorView
        // the categories, then the front page's feed, arrive from the content stand-in
        var shown = emptyList<String>()
        var still = 0
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = texts(root)
            still = if (now.isNotEmpty() && now == shown) still + 1 else 0
            if (still == 25) break
            shown = now
            Thread.sleep(20)
        }

        println("Screen: ${main.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }

        val width = 1080
        val height = 1920
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.screenshot", "target/start-screen.png"))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
