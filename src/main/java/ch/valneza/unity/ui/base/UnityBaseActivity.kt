/*
 * Base activity that wraps its base context with Lokalise, and attaches the plain context if the
 * SDK is not ready.
 */
package ch.valneza.unity.ui.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.lokalise.sdk.LokaliseContextWrapper
import com.lokalise.sdk.utils.LokaliseInitException

open class UnityBaseActivity: AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        try {
            super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
        }catch (r : LokaliseInitException){
            super.attachBaseContext(newBase)
        }
    }

    fun attachContext(context: Context){
        super.attachBaseContext(context)
    }
}
