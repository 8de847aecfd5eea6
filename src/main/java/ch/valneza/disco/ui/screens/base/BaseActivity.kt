/*
 * Base activity that wraps the context with LokaliseContextWrapper and builds a per-activity
 * Dagger component from the application component. It injects the concrete activity before the
 * platform onCreate runs, so subclasses see their fields filled in onDaggerInitialized.
 */
package ch.valneza.disco.ui.screens.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.providers.ActivityModule
import app.di2.DaggerActivityComponent
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.di.componentes.ActivityComponent
import ch.valneza.unity.ui.base.misc.extensions.setOrientation
import com.lokalise.sdk.LokaliseContextWrapper

open class BaseActivity : AppCompatActivity() {
    lateinit var activityComponent: ActivityComponent

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            activityComponent = DaggerActivityComponent.builder()
                .activityModule(ActivityModule(this))
                .appComponent(DiscoApplication.getApplicationComponent())
                .build()
            // Looked up by reflection so the inject overload for the concrete activity type is used
            activityComponent::class.java.getMethod("inject", javaClass)
                .invoke(activityComponent, this)
        } catch (ex: Throwable) {
            // Any failure lands here, including NoSuchMethodException when the component declares
            // no inject method for this exact class. getMethod matches the parameter type exactly,
            // so an overload for a superclass is not found.
            ex.printStackTrace()
            throw IllegalStateException("Please add inject into the ActivityComponent")
        }
        // Runs after injection but before super.onCreate, so injected fields are ready while saved
        // fragment state is not yet restored.
        onDaggerInitialized(savedInstanceState)

        super.onCreate(savedInstanceState)
        setOrientation()
    }

    /**
     * No-op by default; subclasses override it for setup that needs injected fields.
     */
    open fun onDaggerInitialized(savedInstanceState: Bundle?) {}
}
