package de.telnevio.installer.universe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.connection.DeviceAddress
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.device.DeviceServer
import de.telnevio.stubs.device.DeviceServer.UpdateHeader
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * The firmware update: the home menu's firmware update entry opens the installation in the
 * FirmwareUpdate mode, the connection assistance connects to the scanned device, and once the
 * connection overview is logged in to, its route (ClusterTypeRoute.FirmwareUpdateScreen) opens FirmwareUpdateFragment.
 * The picked update file is checked against the device's SuSy ids, uploaded to the device (the
 * stand-in), which installs it and restarts; the card shows the finished update.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirmwareUpdateTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val backend = BackendServer()
    private var controller: ActivityController<UniverseInstallationActivity>? = null

    @Before fun pointAtTheDevice() {
        // model 9405 is listed: the scanned device goes to the connection overview, whose login its administrator needs
        pointAt(device, backend)
        device.putUser("admin", "secret")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/local-admin/v2/properties", """{"user": {"userName": "admin"}}""")
        device.put(device.deviceInfoPath, """{"firmwareVersion":"2.12.1.R","model":"STP 10.0","serialNumber":"3001234567","modelTagId":9405}""")
    }

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, FirebaseRemoteConfig.URL_PROPERTY), device, backend)

    /** From the home menu's firmware update entry to the firmware update screen, over the connection to the scanned device. */
    private fun openFirmwareUpdate(): UniverseInstallationActivity {
        controller = launchInstallation(UniverseCommissioningMode.FirmwareUpdate)
        val activity = controller!!.get()
        idleUntil { screen(activity) != null }
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        scanTheDevice(activity)
        idleUntil { shows(app.getString(R.string.login_form_title)) }
        logIn()
        idleUntil { host(activity).navController.currentDestination?.id == R.id.firmwareUpdateFragment }
        assertEquals(R.id.firmwareUpdateFragment, host(activity).navController.currentDestination?.id)
        idleUntil { texts(activity).contains(app.getString(R.string.firmware_update_select_file)) }
        return activity
    }

    /** Picks [content] as the file [name] in the document picker that "Select file" opens. */
    private fun pick(activity: UniverseInstallationActivity, name: String, content: ByteArray) {
        val file = File(app.cacheDir, "picked/$name").apply { parentFile!!.mkdirs(); writeBytes(content) }
        clickText(listOf(screen(activity)!!), app.getString(R.string.firmware_update_select_file))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun theChosenUpdateReachesTheDeviceWhichInstallsIt() {
        val activity = openFirmwareUpdate()
        saveScreen(activity, "universe-19-firmware-update")
        val update = UpdateHeader.write("2.13.4.R", 9405)
        pick(activity, "firmware-2.13.4.R.upd", update)
        idleUntil { texts(activity).contains("firmware-2.13.4.R.upd") }
        assertTrue(texts(activity).toString(), texts(activity).contains(app.getString(R.string.firmware_update_start)))

        clickText(listOf(screen(activity)!!), app.getString(R.string.firmware_update_start))
        idleUntil(40_000) { texts(activity).contains(app.getString(R.string.firmware_update_done)) }
        assertTrue("${texts(activity)} ${device.requests}", texts(activity).contains(app.getString(R.string.firmware_update_done)))
        // the device got the file, installed it and restarted with its version
        assertArrayEquals(update, device.firmwareUpload)
        assertTrue(URL("${device.baseUrl}/${device.deviceInfoPath}").readText().contains("\"firmwareVersion\":\"2.13.4.R\""))
        saveScreen(activity, "universe-19-firmware-update-done")
    }

    @Test
    fun anUpdateFileForAnotherDeviceTypeIsRefused() {
        val activity = openFirmwareUpdate()
        pick(activity, "firmware-other.upd", UpdateHeader.write("2.13.4.R", 1234))
        idleUntil { texts(activity).contains(app.getString(R.string.firmware_update_file_incompatible)) }
        assertTrue(texts(activity).toString(), texts(activity).contains(app.getString(R.string.firmware_update_file_incompatible)))
        // the card offers another file only; nothing reached the device
        assertFalse(texts(activity).contains(app.getString(R.string.firmware_update_start)))
        assertFalse(device.requests.contains("POST /api/v1/system/update"))
        saveScreen(activity, "universe-19-firmware-update-refused")
    }

    /** The device's restart ends the app's session there: the app logs in again and sees the update done. */
    @Test
    fun afterTheRestartTheAppLogsInAgainAndSeesTheUpdateDone() {
        device.requiresToken = true
        val activity = openFirmwareUpdate()
        pick(activity, "firmware-2.13.4.R.upd", UpdateHeader.write("2.13.4.R", 9405))
        idleUntil { texts(activity).contains(app.getString(R.string.firmware_update_start)) }
        clickText(listOf(screen(activity)!!), app.getString(R.string.firmware_update_start))
        idleUntil(40_000) { texts(activity).contains(app.getString(R.string.firmware_update_done)) }
        assertTrue("${texts(activity)} ${device.requests}", texts(activity).contains(app.getString(R.string.firmware_update_done)))
        assertEquals(2, device.requests.count { it == "POST /api/v1/token" })
    }
}
