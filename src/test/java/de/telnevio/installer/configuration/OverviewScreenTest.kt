package de.telnevio.installer.configuration

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.connection.DeviceAddress
import app.device.repository.CoreRepository
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationFragment
import de.telnevio.installer.universe.host
import de.telnevio.installer.universe.nodes
import de.telnevio.stubs.device.DeviceServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

private const val GMS_CORE = "api/dt/plants/Plant:1/components/plant/gms-core/v1"

/**
 * A configuration screen opened from the system overview, against a device stand-in whose gms-core twin the overview
 * reads: the test class points at the device in its @Before ([pointAtTheGmsCoreTwin] and its own twins), then opens the
 * overview ([openTheOverview]) and waits ([until]) for what the screens show. Not `internal`: the test classes extend it.
 */
abstract class OverviewScreenTest {

    protected val device = DeviceServer()
    protected var screen: ActivityController<UniverseInstallationActivity>? = null
    protected lateinit var host: NavHostFragment

    /**
     * Points the app at [device]: it offers gms-core and [features] (JSON members), gms-core's twin (10 kW, reactive power
     * off, [constantWattMode] its active power limit) and, given, the [reactivePowerModes] gms-core offers; the connected
     * device (as the connection step keeps it) with its model and serial number when [connected].
     */
    protected fun pointAtTheGmsCoreTwin(
        features: String = "", constantWattMode: Boolean = false, reactivePowerModes: String? = null, connected: Boolean = true,
    ) {
        offer(features)
        device.put("$GMS_CORE/properties", """{"_twinState":{"state":"confirmed"},
            "activePowerSettings":{"isConstantPercentModeEnabled":false,"isConstantWattModeEnabled":$constantWattMode,"isPhaseWiseZeroExportEnabled":false,
                "isSmaCloudEnabled":false,"loopType":"ModOpnCtl"},
            "generalSettings":{"plantPowerRatingWatt":10000.0,"plantPowerRatingWattProposal":10000.0},
            "reactivePowerSettings":{"reactivePowerModeGridOperatorFeedIn":"Off"}}""")
        if (reactivePowerModes != null) offerReactivePowerModes(reactivePowerModes)
        if (connected) {
            device.put("api/dt/plants/Plant:1/components/IGULD:SELF/device-info/v1/properties",
                """{"_twinState":{"state":"confirmed"},"model":"HY-10","serialNumber":"3001","modelTagId":9401}""")
            keepTheConnectedDevice()
        }
    }

    /** The connected device as the connection step keeps it (serial number 3001, model tag 9401). */
    protected fun keepTheConnectedDevice() = runBlocking { GlobalContext.get().get<CoreRepository>().save("3001", "PIC", "RID", 9401) }

    /** The features the device offers: gms-core and [features] (JSON members). */
    protected fun offer(features: String = "") = device.put("api/dt/plants/Plant:1/components/all/supported-features/v3",
        """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{"gms-core":{"versions":[1]}${if (features.isEmpty()) "" else ",$features"}}}}""")

    /** The reactive power modes gms-core offers ([modes], a JSON array). */
    protected fun offerReactivePowerModes(modes: String) = device.put("$GMS_CORE/options",
        """{"properties":{"generalSettings":{"properties":{"plantPowerRatingWatt":{"minimum":0.0,"maximum":100000.0}}},
            "reactivePowerSettings":{"properties":{"reactivePowerModeGridOperatorFeedIn":{"enum":$modes}}}}}""")

    /** The app asks [device] (and its remote configuration, not served: the defaults stay). */
    @Before fun pointTheAppAtTheDevice() {
        System.setProperty(DeviceAddress.PROPERTY, device.baseUrl)
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, "${device.baseUrl}/remote-config")
    }

    @After fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
        System.clearProperty(DeviceAddress.PROPERTY)
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY)
        device.close()
    }

    protected fun draw() = screen!!.get().window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    protected fun until(done: () -> Boolean) { repeat(250) { if (done()) return; draw(); Semantics.idle(); Thread.sleep(20) } }
    protected fun tagShown(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    protected fun destination() = host.navController.currentDestination?.id

    /** The installation (commissioning), before any route. */
    protected fun startTheInstallation() {
        Semantics.begin()
        val intent = Intent(RuntimeEnvironment.getApplication(), UniverseInstallationActivity::class.java)
            .putExtra("nav.arg.universe.commissioning.mode", UniverseCommissioningMode.Commissioning)
        val controller = Robolectric.buildActivity(UniverseInstallationActivity::class.java, intent).setup().also { screen = it }
        Semantics.idle()
        host = host(controller.get())
    }

    /** The installation of the connected device, the route to the overview; returns once the overview is the screen shown. */
    protected fun openTheOverview() {
        startTheInstallation()
        keepTheConnectedDevice()
        GlobalContext.get().get<ScreenNavigator2>().showScreen(UniverseNavigationRoute.UniverseConfigurationRoute.UniverseConfigurationScreen)
        until { host.childFragmentManager.primaryNavigationFragment is UniverseConfigurationFragment }
    }
}
