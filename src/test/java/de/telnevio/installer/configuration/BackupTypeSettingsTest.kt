/*
 * Reaches the backup type screen by tapping "Backup type" in the installation's system overview,
 * using the base class's openTheOverview and the shared screen, texts and idleUntil helpers. Each
 * test seeds the features, an Eps backup offering None, Eps and Dlp, a 20 % reserve that is
 * switched on, and one 10000 Wh battery. The row selection is read from the Compose semantics of
 * the screen's root. Saving PATCHes the chosen type: "Full backup" (Dlp) leads on to the reserve
 * screen with the battery's capacity and the reserve switched off, and "No backup" (None) returns
 * to the configuration overview. A refused write shows a retry sheet in its own window.
 */
package de.telnevio.installer.configuration

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.windowRoots
import de.telnevio.installer.saveScreen
import de.telnevio.installer.universe.idleUntil
import de.telnevio.installer.universe.screen
import de.telnevio.installer.universe.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * The backup type (BackupSettingsFragment), opened by tapping the system overview's backup type: the types
 * the device offers, the chosen one written to the device stand-in's battery-backup twin, then on as the
 * screen says (the battery reserve for a backup with a reserve, back to the overview for none).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackupTypeSettingsTest : OverviewScreenTest() {

    private val backup = "api/dt/plants/Plant:1/components/IGULD:SELF/battery-backup/v2/properties"
    /**
     * Seeded with the reserve on, so reading isEnabled false after a save shows the type change
     * switched it off.
     */
    private val energyManagement = "api/dt/plants/Plant:1/components/plant/energy-management/v2/properties"

    @Before fun pointAtTheDevice() {
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},
            "features":{"battery-backup":{"versions":[2]},"energy-management":{"versions":[2]},"batteries":{"versions":[2]}}}}""")
        device.put(energyManagement, """{"isWelbeDexEnabled":true,"backupReserve":{"backupReserveInPercent":20,"isEnabled":true}}""")
        device.put(backup, """{"backupType":"Eps"}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/battery-backup/v2/options", """{"properties":{"backupType":{"enum":["None","Eps","Dlp"]}}}""")
        device.put("api/dt/plants/Plant:1/components/IGULD:SELF/batteries/v2/properties",
            """{"batteryList":{"batteries":{"inlet-2":{"battery":{"name":"Home battery","serialNumber":"BAT-7731","manufacturer":"Voltra","model":"HV 10","capacity":10000}}}}}""")
    }

    /**
     * Raw JSON text for substring checks, so these rely on the server's key order and compact
     * output.
     */
    private fun deviceSetting(path: String) = URL("${device.baseUrl}/$path").readText()

    /** Whether the screen's row showing [text] (a type's title) is the selected one. */
    private fun selected(activity: UniverseInstallationActivity, text: String) = ((screen(activity) as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = true).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .config.getOrNull(SemanticsProperties.Selected)

    /** The installation at the system overview, its backup type tapped: the backup type screen. */
    private fun openFromTheOverview(): UniverseInstallationActivity {
        openTheOverview()
        val activity = screen!!.get()
        // Waits for the overview to list the backup type, then checks that the device's Eps is
        // shown as "Emergency power supply".
        idleUntil { texts(activity).any { it == "Backup type" } }
        assertTrue(texts(activity).toString(), texts(activity).any { it == "Emergency power supply" })
        clickText(listOfNotNull(screen(activity)), "Backup type")
        idleUntil { texts(activity).any { "Full backup" in it } }
        // destination() comes from the base class and must name the backup type screen before any
        // test goes on.
        assertEquals(R.id.backupSettingsFragment, destination())
        return activity
    }

    @Test
    fun theOverviewsBackupTypeIsChangedOnTheDeviceAndTheReserveOpens() {
        val activity = openFromTheOverview()
        // the types the device offers, the device's own selected
        for (text in listOf("No backup", "Emergency power supply", "Full backup")) {
            // Substring matches, because a row's text can hold more than its title.
            assertTrue("$text in ${texts(activity)}", texts(activity).any { text in it })
        }
        assertEquals(true, selected(activity, "Emergency power supply"))
        saveScreen(activity, "backup_type_settings")

        // The click needs the row's full text, so the text that starts with the title is looked up
        // first.
        clickText(listOfNotNull(screen(activity)), texts(activity).first { it.startsWith("Full backup") })
        idleUntil { screen(activity); selected(activity, "Full backup") == true }
        assertEquals(false, selected(activity, "Emergency power supply"))
        // Selecting a row must not write; only the save does.
        assertTrue("nothing is written before saving", device.requests.none { it.startsWith("PATCH") })
        clickText(listOfNotNull(screen(activity)), "Save and continue")
        // Full backup has a reserve, so the save continues to the reserve screen rather than back
        // to the overview.
        idleUntil { destination() == R.id.calroNorReserveFragment }

        // The "Full backup" title is written as "Dlp".
        assertTrue(deviceSetting(backup), "\"backupType\":\"Dlp\"" in deviceSetting(backup))
        // the reserve is switched off until it is chosen again on the reserve screen
        assertTrue(deviceSetting(energyManagement), "\"isEnabled\":false" in deviceSetting(energyManagement))
        assertEquals(R.id.calroNorReserveFragment, destination())
        // The reserve screen gets the seeded battery's 10000 as its capacity argument.
        assertEquals("10000", host.navController.currentBackStackEntry?.arguments?.getString("batteryCapacity"))
    }

    /** The retry sheet over the screen (its own window), read through all windows. */
    private fun sheetShows(text: String) = Semantics.shows(text)

    @Test
    fun aRefusedWriteShowsTheRetrySheetAndTryingAgainSavesTheType() {
        val activity = openFromTheOverview()
        // Refusal starts after opening, so the overview and the screen still read the device.
        device.refusesWrites = true
        clickText(listOfNotNull(screen(activity)), texts(activity).first { it.startsWith("No backup") })
        idleUntil { screen(activity); selected(activity, "No backup") == true }
        clickText(listOfNotNull(screen(activity)), "Save and continue")
        idleUntil { screen(activity); sheetShows("Setting not saved") }
        // On failure, prints every text the semantics holds.
        assertTrue(Semantics.nodes().map { Semantics.run { it.text() } }.toString(), sheetShows("Setting not saved"))
        // The refused write leaves the device at its seeded Eps.
        assertTrue(deviceSetting(backup), "\"backupType\":\"Eps\"" in deviceSetting(backup))
        saveScreen(activity, "backup_type_settings_refused")

        device.refusesWrites = false
        // windowRoots() searches every window, because the retry sheet is not part of the screen's
        // view.
        clickText(windowRoots(), "Try again")
        // With no backup there is no reserve to choose, so the successful retry returns to the
        // configuration overview.
        idleUntil { destination() == R.id.universeConfigurationFragment }
        // The "No backup" title is written as "None".
        assertTrue(deviceSetting(backup), "\"backupType\":\"None\"" in deviceSetting(backup))
        assertEquals(R.id.universeConfigurationFragment, destination())
    }
}
