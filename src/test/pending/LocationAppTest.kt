package ch.valneza.unity.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import app.navigation.factory.PushPromptLauncher
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences
import ch.valneza.unity.location.prompt.ui.LocationPromptDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The location job in the app: MainActivity's activity initializers ask for and record the
 * permission, the location finder finds the location and the app's LocationInfoHolder passes it on;
 * the device's location comes from Robolectric's LocationManager through the fused client.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesShadows.ShadowGoogleApiAvailability::class, PlayServicesShadows.ShadowLocationServices::class])
class LocationAppTest {

    private lateinit var app: DiscoApplication
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as DiscoApplication
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LOCATION, true)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun grantedPermissionFindsTheLocationAndPassesItOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertNull(app.discoLocationInfoProvider.location)

        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.37
            longitude = 8.54
            accuracy = 20f
            time = System.currentTimeMillis()
        }
        shadowOf(locationManager).simulateLocation(here)
        idle()

        assertEquals(here, app.discoLocationInfoProvider.location)
        assertTrue(app.discoLocationInfoProvider.isLocationEnabled)
        assertEquals(here, DiscoApplication.getApplicationComponent().provideLocationWrapper().lastKnownLocation)

        controller.pause().stop().destroy()
        assertNull(app.discoLocationInfoProvider.location)
    }

    @Test
    fun promptAsksForThePermissionAndARefusalIsRecorded() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PushPromptLauncher(main.supportFragmentManager, main).openLocationPromptDialog("board_location_1")
        idle()
        val prompt = main.supportFragmentManager.findFragmentByTag(LocationPromptDialogFragment.TAG) as LocationPromptDialogFragment
        val view = prompt.requireView()
        assertEquals(app.getString(R.string.GPSTextFreshInstall), view.findViewById<TextView>(R.id.fpDescriptionTextView)!!.text)

        view.findViewById<Button>(R.id.fpActionButton)!!.performClick()
        idle()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(PermissionManager.PERMISSION_REQUEST_CODE_GPS, request.requestCode)

        main.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        )
        idle()

        assertTrue(main.permissionManger.isGPSPermissionAsked)
        assertFalse(main.permissionManger.lastGrantResultForLocation)
        assertFalse(LocalConfigMessagesPreferences(app).getLastLocationPermissionGrantResult())
        assertNull(app.discoLocationInfoProvider.location)
    }
}
