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
import ch.valneza.contentserver.ContentServer
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.domain.usecases.weather.UnityWeatherInfoManager
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences
import ch.valneza.unity.location.prompt.domain.LocationPromptContentProvider
import ch.valneza.unity.location.prompt.model.LocationPromptModel
import ch.valneza.unity.location.prompt.ui.LocationPromptDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.FileInputStream

/**
 * The location job in the app: MainActivity's activity initializers ask for and record the
 * permission, the location finder finds the location and the app's LocationInfoHolder passes it on
 * to the weather and geo targeting; the device's location comes from Robolectric's LocationManager
 * through the fused client, the weather and geo answers from the stand-ins at content_base_url.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesShadows.ShadowGoogleApiAvailability::class, PlayServicesShadows.ShadowLocationServices::class])
class LocationAppTest {

    companion object {
        private lateinit var content: ContentServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            content = ContentServer(FileInputStream("src/main/assets/" + ContentServer.DATA_ASSET), ContentServer.DEFAULT_PORT, 10).start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = content.stop()
    }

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

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) idle()
        assertTrue("timed out", condition())
    }

    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        accuracy = 20f
        time = System.currentTimeMillis()
    }

    /** As the app does on resume, off the main thread; the weather flow stays open for later answers. */
    private fun updateWeather(weather: UnityWeatherInfoManager, until: () -> Boolean) {
        val update = CoroutineScope(Dispatchers.IO).launch { weather.updateWeatherMetaInfo() }
        waitFor { update.isCompleted || until() }
        update.cancel()
    }

    @Test
    fun grantedPermissionFindsTheLocationAndPassesItOn() {
        val base = app.provideUnityBaseComponent()
        val geoTargeting = base.provideUnityBrivetroGeoManager()
        val weather = base.provideUnityWeatherInfoManager()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertNull(app.discoLocationInfoProvider.location)
        // No location, no weather asked for.
        updateWeather(weather) { false }
        assertEquals(emptyMap<String, String>(), weather.weatherInfo)

        val here = fix(47.37, 8.54)
        shadowOf(locationManager).simulateLocation(here)
        idle()

        assertEquals(here, app.discoLocationInfoProvider.location)
        assertTrue(app.discoLocationInfoProvider.isLocationEnabled)
        assertEquals(here, DiscoApplication.getApplicationComponent().provideLocationWrapper().lastKnownLocation)
        // The location goes on to the geo targeting and the weather info.
        waitFor { geoTargeting.tdaGeoInfo.isNotEmpty() }
        assertEquals(mapOf("geo_cell" to listOf("473_85")), geoTargeting.tdaGeoInfo)
        updateWeather(weather) { weather.weatherInfo.isNotEmpty() }
        assertEquals("473_85", weather.weatherInfo["weather_cell"])

        // One fix per start: the updates stop after the first usable one.
        shadowOf(locationManager).simulateLocation(fix(46.0, 7.0))
        idle()
        assertEquals(here, app.discoLocationInfoProvider.location)

        // The activity gone, the holder no longer answers for it.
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

        assertTrue(main.permissionManager.isGPSPermissionAsked)
        assertFalse(main.permissionManager.lastGrantResultForLocation)
        assertFalse(LocalConfigMessagesPreferences(app).getLastLocationPermissionGrantResult())
        assertNull(app.discoLocationInfoProvider.location)
        // The next prompt asks to turn the location on in the settings.
        assertEquals(
            LocationPromptModel.DISABLED,
            LocationPromptContentProvider(StringProvider(app), main.permissionManager, LocalConfigMessagesPreferences(app)).promptModel.status
        )
    }
}
