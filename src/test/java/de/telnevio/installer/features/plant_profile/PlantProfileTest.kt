package de.telnevio.installer.features.plant_profile

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.features.plant_profile.view.SolroLioActivity
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The plant profile as the energy balance opens it (plant_id_extra and
 * plant_large_image_link), its plant data from the data layer: the SDK's plant,
 * installation, location, stakeholder and device repositories on the backend stand-in, through the
 * domain PlantsRepository (PlantsRepositoryImp with its in-memory cache).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlantProfileTest {
    private lateinit var server: BackendServer

    @Before fun startServer() {
        server = BackendServer()
        System.setProperty("installer.mock.url", server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE)
            .edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        stopKoin()
        System.clearProperty("installer.mock.url")
        server.close()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theProfileShowsThePlantItsOwnerAndDevicesFromTheBackend() {
        // The monitoring service's start-up time is a local date-time (the SDK reads it as such).
        server.put("monitoring/v1/plants/7001/installation", """{"plantId": "7001", "name": "Rooftop Schmidt",
            "description": "Family home, 9.8 kWp", "peakPower": 9800.0, "dcPowerInputMax": 10000.0,
            "feedInTariff": 0.082, "startUpUtc": "2024-04-18T08:00:00"}""")
        val activity = openProfile()
        val shown = texts(activity.window.decorView)
        saveScreen(activity, "plant_profile")

        assertTrue("$shown", "Rooftop Schmidt" in shown)
        assertTrue("$shown", shown.any { it.startsWith("Anna Schmidt") })
        assertTrue("$shown", shown.any { "Gartenweg" in it && "Kassel" in it })
        assertTrue("$shown", "Sunny Tripower 10.0" in shown)
        // The peak power row: the installation's DC input maximum (10000 W), formatted as the energy balance formats it.
        assertTrue("$shown", "10.00 kW" in shown)
        // The start-up row: the SDK's local time as a date, not in its wire form.
        assertTrue("$shown", "Apr 18, 2024" in shown)
        assertTrue(server.requests.toString(), server.requests.contains("GET /monitoring/v1/plants/7001/devices"))
    }

    @Test
    fun anInstallationWithoutStartUpStillShowsItsPeakPower() {
        server.put("monitoring/v1/plants/7001/installation", """{"plantId": "7001", "name": "Rooftop Schmidt",
            "description": "Family home, 9.8 kWp", "peakPower": 9800.0, "dcPowerInputMax": 10000.0, "feedInTariff": 0.082}""")
        val activity = openProfile()
        val shown = texts(activity.window.decorView)
        assertTrue("$shown", "10.00 kW" in shown)
    }

    /** Opens plant 7001's profile and waits until its devices are shown. */
    private fun openProfile(): SolroLioActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SolroLioActivity::class.java)
            .putExtra("plant_id_extra", "7001")
            .putExtra("plant_large_image_link", "")
        val activity = Robolectric.buildActivity(SolroLioActivity::class.java, intent).setup().get()

        val deadline = System.currentTimeMillis() + 15_000
        while ("Sunny Tripower 10.0" !in texts(activity.window.decorView) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }
}
