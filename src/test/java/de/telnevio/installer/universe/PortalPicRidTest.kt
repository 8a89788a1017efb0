/*
 * Drives the portal registration's PIC/RID step and the system name step under Robolectric and
 * checks what reached the backend and where navigation went. Before each test, pointAtThePortal
 * sets up the device and backend servers, and recordRoutes appends every route the installation
 * navigates by to routes. submitScannedPicRid seeds the device's plant resource and launches
 * commissioning mode. It stores a scanned device and the sub-device cluster type, goes from the
 * intro to the PIC/RID step, and presses Continue, optionally after typing a PIC and RID. Each
 * test first sets the pre-registrations the backend answers with, then checks the body through
 * sentDevice, the recorded routes and the nav destination.
 */
package de.telnevio.installer.universe

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.connection.DeviceAddress
import app.device.repository.ClusterTypeRepository
import app.device.repository.ClusterTypeRepositoryImpl
import app.device.repository.CoreRepository
import app.device.repository.FeatureRepository
import app.installation.InstallationLocation
import app.device.repository.ScannedDeviceRepository
import app.navigation2.NavigationCallback
import app.navigation2.ScreenNavigator
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import app.portal.PortalSystemConfiguration
import de.telnevio.apps.android.location.view.finder.LocationFinderActivity
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidFragment
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.composeTexts
import de.telnevio.installer.saveScreen
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.device.DeviceServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.Locale

/**
 * The portal registration's PIC/RID step, reached from the preparation for a sub-device cluster
 * type: the scanned device's PIC/RID are checked at the portal (the backend stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortalPicRidTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val backend = BackendServer()
    /**
     * Filled in navigation order, so tests compare its last entry or its last two entries.
     */
    private val routes = mutableListOf<UniverseNavigationRoute>()
    private var controller: ActivityController<UniverseInstallationActivity>? = null

    @Before fun pointAtTheStandIns() {
        pointAtThePortal(device, backend)
        // the routes the installation navigates by, recorded on their way to ScreenNavigator
        recordRoutes(routes)
    }

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, "installer.mock.url"), device, backend)

    /**
     * Polls the condition, advancing the main looper by 20 ms of looper time and sleeping 10 ms of
     * real time per round. It stops after at most 10 seconds of wall clock, then always idles 10
     * more rounds of 50 ms (500 ms of looper time) so that work started by the condition settles.
     * A timeout does not fail by itself; callers assert afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun screen(activity: UniverseInstallationActivity) = drawnScreen(activity)

    /** Intro -> preparation -> PIC/RID step for a scanned sub-device; then its submit ([picRid] typed over the scanned ones first). */
    private fun submitScannedPicRid(picRid: Pair<String, String>? = null): UniverseInstallationActivity {
        // The plant resource is on the device before launch, so the flow can read it when the
        // activity starts.
        device.put("api/v1/plants/Plant:1", """{"dcPowerInputMax": 10.5, "peakPower": 9.8, "timezone": "Europe/Berlin"}""")
        controller = launchInstallation(UniverseCommissioningMode.Commissioning)
        val activity = controller!!.get()
        // runBlocking makes both saves finish before navigation starts. The saved PIC
        // "PIC012345678901" and RID "RID456" are what the step pre-fills and what sentDevice is
        // later compared with.
        runBlocking {
            (activity.get<CoreRepository>() as ScannedDeviceRepository).save("3001234567", "PIC012345678901", "RID456", 9405)
            (activity.get<ClusterTypeRepository>() as ClusterTypeRepositoryImpl).saveClusterType(ClusterType.SUB_DEVICE)
        }
        activity.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.EldeTorIntroRoute.EldeTorIntroScreen)
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorIntroFragment }
        clickText(listOf(screen(activity)), "Start registration")
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorPicRidFragment }
        assertEquals(R.id.eldeTorPicRidFragment, host(activity).navController.currentDestination?.id)
        // The pre-filled PIC must be drawn before the screen is saved and before any typing
        // replaces it.
        idleUntil { "PIC012345678901" in composeTexts(screen(activity)) }
        saveScreen(activity, "portal-registration-picrid")
        picRid?.let { (pic, rid) -> typePicRid(pic, rid) }
        clickText(listOf(screen(activity)), "Continue")
        // The wait runs only without typed values. Typed values may never reach the backend (wrong
        // length) or may fail (backend closed), and waiting would then spend the full 10 seconds.
        if (picRid == null) idleUntil { backend.resource("commissioning/v1/pre-registrations/check") != null }
        return activity
    }

    /**
     * Reads the body the backend stored for the check and returns the first device's PIC and RID
     * as a pair; the !! throws if no check was posted.
     */
    private fun sentDevice() = backend.resource("commissioning/v1/pre-registrations/check")!!.asJsonObject
        .getAsJsonArray("preRegistrationCheckDevices")[0].asJsonObject
        .let { it.get("productIdentificationCode").asString to it.get("registrationIdentifier").asString }

    /** Found: the system name and location step; the name typed, the location typed in the location finder (the platform geocoder finds it). */
    @Test
    fun theScannedPicRidArePreRegisteredAndLeadToTheSystemNameStep() {
        // The pre-registration lists exactly the scanned PIC and RID and offers no automatic
        // update, so the expected next route carries false.
        backend.put("commissioning/v1/pre-registrations", """[{"id": "PR-1", "automaticUpdateAvailable": false,
            "devices": [{"productIdentificationCode": "PIC012345678901", "registrationIdentifier": "RID456"}]}]""")
        val activity = submitScannedPicRid()
        val next = UniverseNavigationRoute.EldeTorPlantRoute.EldeTorSystemNameScreen(isAutomaticUpdateAvailable = false)
        idleUntil { "Assign the plant to a location" in composeTexts(screen(activity)) }
        assertEquals("PIC012345678901" to "RID456", sentDevice())
        // The last two routes must be the PIC/RID screen followed directly by the system name
        // screen, with nothing in between.
        assertEquals(listOf(UniverseNavigationRoute.EldeTorPicRoute.EldeTorPicRidScreen, next), routes.takeLast(2))
        assertEquals(R.id.eldeTorSystemNameLocationFragment, host(activity).navController.currentDestination?.id)

        // The first node with a SetText action gets the system name.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Roof plant Niestetal"))
        clickText(listOf(screen(activity)), "Assign the plant to a location")
        // The location finder was started for a result; it is built here from that intent so it
        // runs on its own and its result can be passed back.
        val finding = shadowOf(activity).nextStartedActivityForResult
        val finder = Robolectric.buildActivity(LocationFinderActivity::class.java, finding.intent).setup().get()
        // The finder's geocoder is told to return this one address for any lookup, so the typed
        // text resolves to these fields.
        shadowOf(finder.geocoder).setFromLocation(listOf(Address(Locale.GERMANY).apply {
            thoroughfare = "Sonnenallee"; subThoroughfare = "1"; postalCode = "34266"; locality = "Niestetal"
            adminArea = "Hessen"; countryName = "Germany"; countryCode = "DE"; latitude = 51.3; longitude = 9.57
        }))
        // The finder's text field and its button are found by position (children 0 and 1), so this
        // depends on the finder's layout order.
        val form = finder.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText("Sonnenallee 1, Niestetal")
        form.getChildAt(1).performClick()
        idleUntil { finder.isFinishing }
        // The finder's result code and intent are handed back to the installation activity as the
        // answer to the original request.
        shadowOf(activity).receiveResult(finding.intent, shadowOf(finder).resultCode, shadowOf(finder).resultIntent)
        idleUntil { "1 Sonnenallee, Niestetal 34266, Germany" in composeTexts(screen(activity)) }
        saveScreen(activity, "portal-registration-systemname")
        clickText(listOf(screen(activity)), "Next")
        idleUntil { routes.last() == UniverseNavigationRoute.EldeTorSystemOwnerRoute.EldeTorSystemOwnerOverviewScreen }

        // kept for the later steps (no automatic update offered: the pre-registration has none)
        val location = InstallationLocation("Sonnenallee", "1", "34266", "Niestetal", "Hessen", "Germany", "DE", 51.3, 9.57)
        // Name, location, false for the automatic update and null are what the system name step
        // stored.
        assertEquals(PortalSystemConfiguration("Roof plant Niestetal", location, false, null),
            runBlocking { activity.get<FeatureRepository>().configuration().first() })
        assertEquals(UniverseNavigationRoute.EldeTorSystemOwnerRoute.EldeTorSystemOwnerOverviewScreen, routes.last())
        // the owner step opens (PortalSystemOwnerTest goes on from there)
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorSystemOwnerOverviewFragment }
        assertEquals(R.id.eldeTorSystemOwnerOverviewFragment, host(activity).navController.currentDestination?.id)
    }

    /** The system name step keeps nothing without a name (and a location): the name field is marked; with a name, the location sheet says a location is needed. */
    @Test
    fun theSystemNameStepNeedsAName() {
        backend.put("commissioning/v1/pre-registrations", """[{"id": "PR-1", "automaticUpdateAvailable": false,
            "devices": [{"productIdentificationCode": "PIC012345678901", "registrationIdentifier": "RID456"}]}]""")
        val activity = submitScannedPicRid()
        idleUntil { "Next" in composeTexts(screen(activity)) }
        // Next is pressed with the name still empty.
        clickText(listOf(screen(activity)), "Next")
        idleUntil { "Enter a system name." in composeTexts(screen(activity)) }

        assertTrue("Enter a system name." in composeTexts(screen(activity)))
        // A null configuration shows that nothing was stored.
        assertEquals(null, runBlocking { activity.get<FeatureRepository>().configuration().first() })
        assertEquals(UniverseNavigationRoute.EldeTorPlantRoute.EldeTorSystemNameScreen(false), routes.last())

        // no location either: the sheet asks for it; OK hides it
        val locationNeeded = app.getString(R.string.PORTAL_REGISTRATION_SCREEN_BOTTOM_SHEET_LOCATION_PERMISSION_TITLE)
        idleUntil { shows(locationNeeded) }
        assertTrue(shows(locationNeeded))
        // Presses the node that has the text "OK" and a click action, which is the sheet's button.
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "OK" } && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { !shows(locationNeeded) }
        // a name without a location: the sheet again, nothing is kept
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Roof plant Niestetal"))
        clickText(listOf(screen(activity)), "Next")
        idleUntil { shows(locationNeeded) }
        assertTrue(shows(locationNeeded))
        // With a name typed, the name error must be gone while the location sheet still shows.
        assertTrue("the name is not marked", "Enter a system name." !in composeTexts(screen(activity)))
        assertEquals(null, runBlocking { activity.get<FeatureRepository>().configuration().first() })
        assertEquals(UniverseNavigationRoute.EldeTorPlantRoute.EldeTorSystemNameScreen(false), routes.last())
    }

    @Test
    fun aPicRidNoPreRegistrationListsMarksBothFields() {
        // The only pre-registration lists a different PIC and RID, so the scanned pair is not
        // found.
        backend.put("commissioning/v1/pre-registrations", """[{"id": "PR-2", "automaticUpdateAvailable": false,
            "devices": [{"productIdentificationCode": "PIC999999999999", "registrationIdentifier": "RID999"}]}]""")
        val activity = submitScannedPicRid()
        idleUntil { "Enter the device's 6-character RID." in composeTexts(screen(activity)) }

        // The scanned pair was still what the check sent.
        assertEquals("PIC012345678901" to "RID456", sentDevice())
        val texts = composeTexts(screen(activity))
        assertTrue(texts.toString(), "Enter the device's 15-character PIC." in texts && "Enter the device's 6-character RID." in texts)
        assertEquals(UniverseNavigationRoute.EldeTorPicRoute.EldeTorPicRidScreen, routes.last())
        saveScreen(activity, "portal-registration-picrid-refused")
    }

    /** A check that cannot reach the portal opens the error sheet; tapping beside the sheet hides it. */
    @Test
    fun tappingBesideTheErrorSheetHidesIt() {
        // The backend is closed before the flow starts, so the check cannot reach it. A typed pair
        // is passed so that submitScannedPicRid does not wait for a check that never arrives.
        backend.close()
        val activity = submitScannedPicRid("PIC012345678901" to "RID456")
        val failed = app.getString(R.string.error_something_went_wrong)
        idleUntil { shows(failed) }
        // The close node is found by its content description.
        nodes().first { "Close sheet" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The nav host's primary navigation fragment is the current one; the cast throws if the
        // PIC/RID step is not on screen.
        val picRid = host(activity).childFragmentManager.primaryNavigationFragment as EldeTorPicRidFragment
        idleUntil { picRid.viewModel.sheetStateHandler.sheetState.value == SheetState.Hidden }

        assertEquals(SheetState.Hidden, picRid.viewModel.sheetStateHandler.sheetState.value)
    }

    /** A PIC or RID of another length is not checked at the portal: both fields are marked, the step stays. */
    @Test
    fun aPicAndRidOfTheWrongLengthAreNotChecked() {
        // Both values are 7 characters long, while the field messages ask for a 15-character PIC
        // and a 6-character RID.
        val activity = submitScannedPicRid("PIC0123" to "RID4567")
        idleUntil { "Enter the device's 6-character RID." in composeTexts(screen(activity)) }

        val texts = composeTexts(screen(activity))
        assertTrue(texts.toString(), "Enter the device's 15-character PIC." in texts && "Enter the device's 6-character RID." in texts)
        // No request path may end with the check path, so the length rule stops the submit before
        // any call to the backend.
        assertTrue(backend.requests.toString(), backend.requests.none { it.endsWith("/commissioning/v1/pre-registrations/check") })
        assertEquals(UniverseNavigationRoute.EldeTorPicRoute.EldeTorPicRidScreen, routes.last())
    }
}
