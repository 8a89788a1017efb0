/*
 * Robolectric tests of the business package choice against a BackendServer. The bundle list and
 * each bundle's details request are served with put. Ticking a bundle and starting stores one
 * device per unit in Koin's PlantProductDevicesRepository, opens the wizard and finishes the
 * screen. A refused token produces a toast and leaves the start button disabled, and the toolbar's
 * navigation finishes the screen. Setup, teardown and idleUntil work as in the wizard test:
 * main-thread Rx work runs only when the looper is idled, and nothing is seeded into Koin here.
 */
package de.telnevio.installer.features.plant_registration

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.domain.plant_registration.repository.PlantProductDevicesRepository
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.plant_registration.register_new_plant.view.CreatePlantRegistrationActivity
import de.telnevio.installer.features.plant_registration.select_business_package.view.SelectPlantBusinessPackageActivity
import de.telnevio.installer.saveScreen
import de.telnevio.sdk.SMA
import de.telnevio.stubs.backend.BackendServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The business package choice, opened as the registration wizard opens it (a plain intent).
 * It lists the backend's bundles with their products (counts from each bundle's details request);
 * the one ticked is the one whose devices are stored (one per unit, each with its own id in the
 * installer database) when the registration starts, and the wizard opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductBundlesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private var controller: ActivityController<SelectPlantBusinessPackageActivity>? = null

    /**
     * Routes RxAndroid's main-thread tasks to the main Looper, so they run only when the test
     * idles it.
     */
    @Before fun start() {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler {
            Schedulers.from { task -> android.os.Handler(Looper.getMainLooper()).post(task) }
        }
        server = BackendServer()
        System.setProperty("installer.mock.url", server.baseUrl)
        app.getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).edit().putInt(PREF_ENVIRONMENT, 2).commit()
    }

    @After fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
        SMA.init(app, SMA.backend)
        System.clearProperty("installer.mock.url")
        server.close()
    }

    /**
     * Fails after 10 s. Each pass sleeps 20 ms, then runs the main-looper tasks that background
     * work posted.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theTickedBundlesDevicesAreStoredAndTheWizardOpens() {
        // pb-3 has no products but is still listed, which is why the wait below expects three
        // rows.
        server.put("products/v1/bundles", """[
            {"productBundleId": "pb-1", "name": "Home", "description": "PV"},
            {"productBundleId": "pb-2", "name": "Home storage", "description": "PV with battery"},
            {"productBundleId": "pb-3", "name": "Retired bundle", "description": ""}]""")
        server.put("products/v1/bundles/pb-1", """{"productBundleId": "pb-1", "name": "Home", "products": [
              {"productId": "9344", "name": "Sunny Tripower 10.0", "description": "Inverter", "count": 1}]}""")
        // Counts 1 and 2. The row lists the first product by name alone and the second as "2x"
        // plus its name, one per line, and storing makes 1 + 2 = 3 devices.
        server.put("products/v1/bundles/pb-2", """{"productBundleId": "pb-2", "name": "Home storage", "products": [
              {"productId": "9344", "name": "Sunny Tripower 10.0", "description": "Inverter", "count": 1},
              {"productId": "9402", "name": "Sunny Boy Storage 5.0", "description": "Battery inverter", "count": 2}]}""")
        server.put("products/v1/bundles/pb-3", """{"productBundleId": "pb-3", "name": "Retired bundle", "products": []}""")

        controller = Robolectric.buildActivity(SelectPlantBusinessPackageActivity::class.java,
            Intent(app, SelectPlantBusinessPackageActivity::class.java)).setup()
        val activity = controller!!.get()
        val list = activity.findViewById<RecyclerView>(R.id.rclProductBundle)
        val start = activity.findViewById<Button>(R.id.btnStartPlantRegistration)
        // Start is enabled and all three rows are bound only after the bundles have loaded.
        idleUntil("the bundles") { start.isEnabled && list.childCount == 3 }

        // The second row is pb-2.
        list.getChildAt(1).findViewById<RadioButton>(R.id.radioBtnProductBundle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ticked = (0 until list.childCount).map { list.getChildAt(it).findViewById<RadioButton>(R.id.radioBtnProductBundle) }
        // Only one bundle can be ticked at a time.
        assertEquals(listOf(false, true, false), ticked.map { it.isChecked })
        assertEquals("Sunny Tripower 10.0\n2x Sunny Boy Storage 5.0",
            list.getChildAt(1).findViewById<android.widget.TextView>(R.id.tvPackageDevices).text.toString())
        saveScreen(activity, "plant-registration-11-business-package")

        start.performClick()
        // Start opens the wizard and finishes the package choice.
        assertEquals(CreatePlantRegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // toSingle(emptyList()) turns an empty result into an empty list instead of an error, so
        // the poll below can simply wait for it to fill.
        val stored = { GlobalContext.get().get<PlantProductDevicesRepository>().getPlantProductDevices()
            .subscribeOn(Schedulers.io()).toSingle(emptyList()).blockingGet() }
        idleUntil("the stored devices") { stored().isNotEmpty() }
        // Sorted by id for a fixed order. Three distinct ids show that the unit with count 2 was
        // stored as two separate rows.
        val devices = stored().sortedBy { it.id }
        assertEquals(listOf("Sunny Tripower 10.0", "Sunny Boy Storage 5.0", "Sunny Boy Storage 5.0"), devices.map { it.productName })
        assertEquals(setOf("pb-2"), devices.map { it.productBundleId }.toSet())
        assertEquals(3, devices.map { it.id }.toSet().size)
    }

    /** Bundles the backend refuses to give: the screen says so and the start stays off. */
    @Test
    fun bundlesThatFailToLoadAreReported() {
        // Bundle requests need a token the app does not hold, so they are refused.
        server.requireToken("products", "another-users-token")
        controller = Robolectric.buildActivity(SelectPlantBusinessPackageActivity::class.java,
            Intent(app, SelectPlantBusinessPackageActivity::class.java)).setup()
        val activity = controller!!.get()
        idleUntil("the message") { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(activity.findViewById<Button>(R.id.btnStartPlantRegistration).isEnabled)
    }

    /** The toolbar's navigation button (drawn by the layout's icon) leaves the package choice. */
    @Test
    fun theToolbarsNavigationLeavesThePackageChoice() {
        // An empty list, so the screen finishes loading without any rows.
        server.put("products/v1/bundles", "[]")
        controller = Robolectric.buildActivity(SelectPlantBusinessPackageActivity::class.java,
            Intent(app, SelectPlantBusinessPackageActivity::class.java)).setup()
        val activity = controller!!.get()
        val bar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
