package ch.valneza.disco.ui.screens.refresh

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ch.valneza.disco.ui.screens.splash.SplashActivity

/**
 * Opened by MainActivity when the session expired while the app was in the background: starts the
 * app again from the splash screen on a fresh task and closes itself.
 */
class RefreshActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(
            Intent(this, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
