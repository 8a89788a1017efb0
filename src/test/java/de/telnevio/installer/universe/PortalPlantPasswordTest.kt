package de.telnevio.installer.universe

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.connection.DeviceAddress
import app.device.repository.ClusterTypeRepository
import app.device.repository.ClusterTypeRepositoryImpl
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.device.repository.CoreRepository
import app.device.repository.DeviceListSource
import app.device.repository.FeatureRepository
import app.device.repository.PasswordActions
import app.device.repository.ScannedDeviceRepository
import app.installation.InstallationLocation
import app.portal.PortalSystemConfiguration
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantCreatorRole
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.device.DeviceServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import portal.owner.PortalSystemOwnerConfiguration
import systemsizecache.SystemSizeInputConfigCacheDataSource
import java.time.Duration

/**
 * The portal registration's plant password step: the PIC/RID step's check finds an untrusted
 * pre-registration (one that keeps a plant password), so the installer enters the plant password,
 * which the same check at the portal (the backend stand-in) then takes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortalPlantPasswordTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val backend = BackendServer()
    private val routes = mutableListOf<UniverseNavigationRoute>()
    private var controller: ActivityController<UniverseInstallationActivity>? = null
    private val check = "commissioning/v1/pre-registrations/check"
    private val MISMATCH get() = app.getString(R.string.password_form_confirm_mismatch)

    @Before fun pointAtTheStandIns() {
        pointAtThePortal(device, backend)
        recordRoutes(routes)
    }

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, "installer.mock.url"), device, backend)

    /**
     * Intro -> preparation -> PIC/RID step (sub-device cluster type) -> its check -> the password step; the
     * pre-registration lists [pic]: when that is not the scanned PIC, the scanned one is refused first and [pic] typed over it.
     */
    private fun openThePasswordStep(pic: String = "PIC012345678901"): UniverseInstallationActivity {
        device.put("api/v1/plants/Plant:1", """{"dcPowerInputMax": 10.5, "peakPower": 9.8, "timezone": "Europe/Berlin"}""")
        backend.put("commissioning/v1/pre-registrations", """[{"id": "PR-1", "automaticUpdateAvailable": true, "plantPassword": "Sun-Roof1!",
            "devices": [{"productIdentificationCode": "$pic", "registrationIdentifier": "RID456"}]}]""")
        controller = launchInstallation(UniverseCommissioningMode.Commissioning)
        val activity = controller!!.get()
        runBlocking {
            (activity.get<CoreRepository>() as ScannedDeviceRepository).save("3001234567", "PIC012345678901", "RID456", 9405)
            (activity.get<ClusterTypeRepository>() as ClusterTypeRepositoryImpl).saveClusterType(ClusterType.SUB_DEVICE)
        }
        openPortalPicRid(activity, "PIC012345678901")
        if (pic != "PIC012345678901") {
            clickText(listOf(screen(activity)!!), "Continue")
            idleUntil { "Enter the device's 15-character PIC." in texts(activity) }
            assertTrue("the scanned PIC is refused", "Enter the device's 15-character PIC." in texts(activity))
            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(pic))
        }
        clickText(listOf(screen(activity)!!), "Continue")
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorPlantPasswordFragment && "New password" in texts(activity) }
        // the PIC/RID step's check sent no plant password; the untrusted answer led here
        assertTrue(backend.resource(check)!!.asJsonObject.get("plantPassword")?.isJsonNull != false)
        assertEquals(UniverseNavigationRoute.EldeTorPlantRoute.EldeTorPlantPasswordScreen, routes.last())
        assertEquals(R.id.eldeTorPlantPasswordFragment, host(activity).navController.currentDestination?.id)
        return activity
    }

    /** The password typed twice and continued: the portal's check with it (the same PIC/RID). */
    private fun submit(activity: UniverseInstallationActivity, password: String, pic: String = "PIC012345678901") {
        // the confirmation's rule is broken until it is typed too: the screen has taken both then
        type("password_confirmation_form.password_text_field", password)
        idleDrawing(activity) { shows(MISMATCH) }
        type("password_confirmation_form.password_confirmation_text_field", password)
        idleDrawing(activity) { !shows(MISMATCH) }
        clickText(listOf(screen(activity)!!), "Continue")
        idleUntil { backend.resource(check)!!.asJsonObject.get("plantPassword")?.takeIf { !it.isJsonNull }?.asString == password }
        val sent = backend.resource(check)!!.asJsonObject
        val device = sent.getAsJsonArray("preRegistrationCheckDevices")[0].asJsonObject
        assertEquals(pic to "RID456", device.get("productIdentificationCode").asString to device.get("registrationIdentifier").asString)
    }

    /** The plant's password: kept for the later steps, and on to the system name step (with the pre-registration's automatic update). */
    @Test
    fun anUntrustedPreRegistrationTakesThePlantPasswordAndGoesOnToTheSystemName() {
        val activity = openThePasswordStep()
        saveScreen(activity, "portal-registration-plant-password")
        submit(activity, "Sun-Roof1!")
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorSystemNameLocationFragment }

        assertEquals(UniverseNavigationRoute.EldeTorPlantRoute.EldeTorSystemNameScreen(isAutomaticUpdateAvailable = true), routes.last())
        assertEquals(R.id.eldeTorSystemNameLocationFragment, host(activity).navController.currentDestination?.id)
        assertEquals("Sun-Roof1!", activity.get<PasswordActions>().password)
    }

    /** Another password keeps the pre-registration untrusted: the failure sheet, the step stays and keeps nothing. */
    @Test
    fun aWrongPlantPasswordShowsTheFailureSheet() {
        val activity = openThePasswordStep()
        val checks = { backend.requests.count { it.endsWith("/$check") } }
        val checked = checks()
        // a password the rules refuse, then a confirmation that differs: the fields say so, neither is sent
        type("password_confirmation_form.password_text_field", "moonroof")
        type("password_confirmation_form.password_confirmation_text_field", "moonroof")
        idleDrawing(activity) { shows(app.getString(R.string.portal_registration_plant_password_rules_broken)) }
        clickText(listOf(screen(activity)!!), "Continue")
        type("password_confirmation_form.password_text_field", "Moon-Roof2?")
        idleDrawing(activity) { shows(MISMATCH) }
        clickText(listOf(screen(activity)!!), "Continue")
        submit(activity, "Moon-Roof2?")
        assertEquals("only the valid password is checked", checked + 1, checks())
        idleDrawing(activity) { shows("Plant password not accepted") }

        assertTrue(shows("Plant password not accepted"))
        assertEquals(UniverseNavigationRoute.EldeTorPlantRoute.EldeTorPlantPasswordScreen, routes.last())
        assertEquals(R.id.eldeTorPlantPasswordFragment, host(activity).navController.currentDestination?.id)
        assertEquals(null, activity.get<PasswordActions>().password as String?)
    }

    /** A scanned PIC no pre-registration lists, corrected at the PIC/RID step: the password check and the plant created carry the typed one. */
    @Test
    fun aTypedPicIsKeptForThePasswordCheckAndThePlant() {
        val activity = openThePasswordStep(pic = "PIC999999999999")
        submit(activity, "Sun-Roof1!", pic = "PIC999999999999")
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorSystemNameLocationFragment }
        assertEquals(R.id.eldeTorSystemNameLocationFragment, host(activity).navController.currentDestination?.id)

        // the later steps' data kept as those steps keep it; the active power step creates the plant
        runBlocking {
            val location = InstallationLocation("Sonnenallee", "1", "34266", "Niestetal", "Hessen", "Germany", "DE", 51.3, 9.6)
            activity.get<FeatureRepository>().save(PortalSystemConfiguration("Home plant", location, true, null))
            activity.get<DeviceListSource>().submitDevice(PortalSystemOwnerConfiguration(PlantCreatorRole.Owner, null))
        }
        activity.get<SystemSizeInputConfigCacheDataSource>().run { setSystemSize("9.8"); setSystemSizeOption("10.5") }
        activity.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.EldeTorActivePowerRoute.EldeTorActivePowerScreen)
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorActivePowerFragment && "Next" in texts(activity) }
        clickText(listOf(screen(activity)!!), "Next")
        idleUntil { routes.last() is UniverseNavigationRoute.UniverseCompletionRoute.UniverseCompletionPlantScreen }
        val plant = backend.resource("commissioning/v1/plants")!!.asJsonArray.map { it.asJsonObject }.single { it.has("preRegistration") }
        assertEquals("PIC999999999999", plant.getAsJsonArray("preRegistration")[0].asJsonObject.get("productIdentificationCode").asString)
    }
}
