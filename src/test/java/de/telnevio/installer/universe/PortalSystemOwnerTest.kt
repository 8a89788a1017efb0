package de.telnevio.installer.universe

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.connection.DeviceAddress
import app.device.repository.CoreRepository
import app.device.repository.FeatureRepository
import app.device.repository.ScannedDeviceRepository
import app.installation.InstallationLocation
import app.portal.PortalSystemConfiguration
import app.device.repository.DeviceListSource
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantCreatorRole
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantOwnerRole
import de.telnevio.apps.android.network.entity.plant.PlantId
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.EldeTorSystemOwnerOverviewFragment
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.saveScreen
import app.auth.model.TokenStore
import app.auth.model.UserToken
import de.telnevio.stubs.backend.BackendServer
import de.telnevio.stubs.signin.SignInServer
import de.telnevio.stubs.device.DeviceServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import portal.owner.PortalSystemConfigOwnerDetails
import portal.owner.PortalSystemOwnerConfiguration
import systemsizecache.SystemSizeInputConfigCacheDataSource
import java.time.Duration

/**
 * The portal registration's owner steps, reached by the route the system name step sends
 * (PortalPicRidTest's first test): the owner's e-mail is checked at the portal (the backend stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortalSystemOwnerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val device = DeviceServer()
    private val signIn = SignInServer(newAccessToken = { "access-2" })
    private val backend = BackendServer(signIn = signIn)
    private val routes = mutableListOf<UniverseNavigationRoute>()
    private var controller: ActivityController<UniverseInstallationActivity>? = null
    private val sizeRoute = UniverseNavigationRoute.EldeTorSystemOwnerDetailsRoute.EldeTorSystemSizeDetailScreen

    @Before fun pointAtTheStandIns() {
        pointAtThePortal(device, backend)
        recordRoutes(routes)
    }

    @After fun tearDown() = closeInstallation(controller, listOf(DeviceAddress.PROPERTY, "installer.mock.url"), device, backend, signIn)

    /** The owner step opened by the system name step's route; [email] typed and continued. */
    private fun continueWithOwner(email: String, checked: Boolean = true): UniverseInstallationActivity {
        controller = launchInstallation(UniverseCommissioningMode.Commissioning)
        val activity = controller!!.get()
        activity.get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.EldeTorSystemOwnerRoute.EldeTorSystemOwnerOverviewScreen)
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorSystemOwnerOverviewFragment && "Plant owner" in texts(activity) }
        // the signed-in installer (the stand-in's current user, culture de-DE) is read before the owner is checked
        val step = host(activity).childFragmentManager.primaryNavigationFragment as EldeTorSystemOwnerOverviewFragment
        idleUntil { step.viewModel.currentUser.value != null }
        typeInto("Owner's e-mail address", email)
        idleUntil { fieldShows(email) }
        saveScreen(activity, "portal-registration-owner")
        clickText(listOf(screen(activity)!!), "Continue")
        if (checked) idleUntil { backend.resource("commissioning/v1/users/check") != null }
        return activity
    }

    private fun kept(activity: UniverseInstallationActivity) = runBlocking { activity.get<DeviceListSource>().configurationFlow().first() }

    /** An owner the portal does not know: checked, kept to be invited; the details step asks for the names. */
    @Test
    fun anOwnerThePortalDoesNotKnowGoesOnToTheDetails() {
        val activity = continueWithOwner("new.owner@example.org")
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorSystemOwnerDetailsFragment }

        assertEquals("new.owner@example.org", backend.resource("commissioning/v1/users/check")!!.asJsonObject.get("eMail").asString)
        assertEquals(UniverseNavigationRoute.EldeTorSystemOwnerDetailsRoute.EldeTorSystemOwnerDetailsScreen, routes.last())
        assertEquals(PortalSystemOwnerConfiguration(PlantCreatorRole.Installer, PortalSystemConfigOwnerDetails(
            "new.owner@example.org", true, PlantOwnerRole.Administrator, null, null, "de-DE")), kept(activity))
    }

    /** The details step: the names typed are kept with the owner's e-mail, and the system size follows. */
    @Test
    fun theNewOwnersNamesAreKept() {
        val activity = continueWithOwner("new.owner@example.org")
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorSystemOwnerDetailsFragment && texts(activity).any { "new.owner@example.org" in it } }
        typeInto("First name", "Lena")
        typeInto("Last name", "Vogt")
        idleUntil { fieldShows("Lena") && fieldShows("Vogt") }
        saveScreen(activity, "portal-registration-owner-details")
        clickText(listOf(screen(activity)!!), "Continue")
        idleUntil { routes.last() == sizeRoute }

        assertEquals(sizeRoute, routes.last())
        assertEquals(PortalSystemOwnerConfiguration(PlantCreatorRole.Installer, PortalSystemConfigOwnerDetails(
            "new.owner@example.org", true, PlantOwnerRole.Administrator, "Lena", "Vogt", "de-DE")), kept(activity))
    }

    /** An owner the portal knows: kept with the portal's names, not invited; the details step is skipped. */
    @Test
    fun anOwnerThePortalKnowsSkipsTheDetails() {
        backend.put("commissioning/v1/users", """[{"identifier": "Known.Owner@example.org", "firstName": "Max", "lastName": "Kraft", "cultureName": "fr-FR"}]""")
        val activity = continueWithOwner("known.owner@example.org")
        idleUntil { routes.last() == sizeRoute }

        assertEquals(sizeRoute, routes.last())
        assertEquals(PortalSystemOwnerConfiguration(PlantCreatorRole.Installer, PortalSystemConfigOwnerDetails(
            "Known.Owner@example.org", false, PlantOwnerRole.Administrator, "Max", "Kraft", "fr-FR")), kept(activity))
    }

    /** A session older than its access token: the portal's 401 makes the app refresh the sign-in and check again. */
    @Test
    fun anExpiredAccessTokenIsRefreshedForTheCheck() {
        backend.requireToken("commissioning", "access-2")
        backend.put("commissioning/v1/users", """[{"identifier": "known.owner@example.org", "firstName": "Max", "lastName": "Kraft", "cultureName": "fr-FR"}]""")
        GlobalContext.get().get<TokenStore>()
            .saveToken(UserToken("access-1", System.currentTimeMillis() + 60_000, signIn.signIn("installer"), 0L, false, "Bearer"))
        continueWithOwner("known.owner@example.org")
        idleUntil { routes.last() == sizeRoute }

        assertEquals(sizeRoute, routes.last())
    }

    /** The installer's own e-mail: the installer owns the plant; no check at the portal, no owner details. */
    @Test
    fun theInstallersOwnEmailMakesThemTheOwner() {
        val activity = continueWithOwner("Jana.Installer@example.org", checked = false)
        idleUntil { routes.last() == sizeRoute }

        assertEquals(null, backend.resource("commissioning/v1/users/check"))
        assertEquals(sizeRoute, routes.last())
        assertEquals(PortalSystemOwnerConfiguration(PlantCreatorRole.Owner, null), kept(activity))
    }

    /** A malformed e-mail is not checked: the field is marked and the step stays. */
    @Test
    fun aMalformedEmailMarksTheField() {
        val activity = continueWithOwner("new.owner-at-example.org", checked = false)
        idleUntil { "Enter a valid e-mail address." in texts(activity) }

        assertEquals(listOf("Enter a valid e-mail address."), texts(activity).filter { "valid e-mail" in it })
        assertEquals(null, backend.resource("commissioning/v1/users/check"))
        assertEquals(UniverseNavigationRoute.EldeTorSystemOwnerRoute.EldeTorSystemOwnerOverviewScreen, routes.last())
    }

    /** The system size step the owner step's route opens; [peakPower] and [dcPowerInputMax] typed, then "Next". */
    private fun continueWithSystemSize(peakPower: String, dcPowerInputMax: String, png: String? = null): UniverseInstallationActivity {
        val activity = continueWithOwner("Jana.Installer@example.org", checked = false)
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorSystemSizeFragment && "System size" in texts(activity) }
        typeInto("Peak power (kWp)", peakPower)
        typeInto("Maximum DC power input (kWp)", dcPowerInputMax)
        idleUntil { fieldShows(peakPower) && fieldShows(dcPowerInputMax) }
        png?.let { saveScreen(activity, it) }
        clickText(listOf(screen(activity)!!), "Next")
        return activity
    }

    /** The system size: both values are kept for the active power step, whose route follows. */
    @Test
    fun theSystemSizeIsKeptForTheActivePowerStep() {
        val activity = continueWithSystemSize("9.8", "10.5", png = "portal-registration-systemsize")
        idleUntil { routes.last() == UniverseNavigationRoute.EldeTorActivePowerRoute.EldeTorActivePowerScreen }

        assertEquals(UniverseNavigationRoute.EldeTorActivePowerRoute.EldeTorActivePowerScreen, routes.last())
        val kept = activity.get<SystemSizeInputConfigCacheDataSource>()
        assertEquals("9.8" to "10.5", kept.observeSystemSize().value to kept.observeSystemSizeOption().value)
    }

    /** A value that is no number marks its field; nothing is kept and the step stays. */
    @Test
    fun aSystemSizeThatIsNoNumberMarksTheField() {
        val activity = continueWithSystemSize("9,8 kWp", "10.5")
        idleUntil { "Enter a number of 0 or more." in texts(activity) }
        saveScreen(activity, "portal-registration-systemsize-invalid")

        assertEquals(listOf("Enter a number of 0 or more."), texts(activity).filter { "number of 0" in it })
        assertEquals(sizeRoute, routes.last())
        assertEquals(null, activity.get<SystemSizeInputConfigCacheDataSource>().observeSystemSize().value)
    }

    /**
     * The active power step the system size's route opens (the scanned device and the system name step's
     * data kept as those steps keep them): "Next" creates the plant at the portal and sends the completion
     * with the plant's id.
     */
    @Test
    fun theActivePowerStepCreatesThePlantAtThePortal() {
        val activity = continueWithSystemSize("9.8", "10.5")
        runBlocking {
            (activity.get<CoreRepository>() as ScannedDeviceRepository).save("Inverter", "PIC-7", "RID-7", -1)
            val location = InstallationLocation("Sonnenallee", "1", "34266", "Niestetal", "Hessen", "Germany", "DE", 51.3, 9.6)
            activity.get<FeatureRepository>().save(PortalSystemConfiguration("Home plant", location, true, null))
        }
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorActivePowerFragment && "Active power limitation" in texts(activity) }
        saveScreen(activity, "portal-registration-active-power")
        clickText(listOf(screen(activity)!!), "Next")
        idleUntil { routes.last() is UniverseNavigationRoute.UniverseCompletionRoute.UniverseCompletionPlantScreen }

        val plant = backend.resource("commissioning/v1/plants")!!.asJsonArray.map { it.asJsonObject }.single { it.has("preRegistration") }
        assertEquals(UniverseNavigationRoute.UniverseCompletionRoute.UniverseCompletionPlantScreen(PlantId(plant.get("plantId").asString)), routes.last())
        assertEquals("Home plant", plant.get("name").asString)
        assertEquals("PIC-7", plant.getAsJsonArray("preRegistration")[0].asJsonObject.get("productIdentificationCode").asString)
        assertEquals(listOf(9800.0, 10500.0), listOf(plant.get("peakPower").asDouble, plant.get("dcPowerInputMax").asDouble))
        idleUntil { host(activity).navController.currentDestination?.id == R.id.universeCompletionFragment }
        assertEquals(R.id.universeCompletionFragment, host(activity).navController.currentDestination?.id)
    }

    /** Without the system name step's data the plant cannot be created: the error sheet shows, nothing is sent, the step stays. */
    @Test
    fun aPlantThatCannotBeCreatedShowsTheErrorSheet() {
        val activity = continueWithSystemSize("9.8", "10.5")
        idleUntil { host(activity).navController.currentDestination?.id == R.id.eldeTorActivePowerFragment && "Active power limitation" in texts(activity) }
        clickText(listOf(screen(activity)!!), "Next")
        idleUntil { "Plant not created" in texts(activity) }

        assertEquals(emptyList<Any>(), backend.resource("commissioning/v1/plants")!!.asJsonArray.filter { it.asJsonObject.has("preRegistration") })
        assertEquals(UniverseNavigationRoute.EldeTorActivePowerRoute.EldeTorActivePowerScreen, routes.last())
    }
}
