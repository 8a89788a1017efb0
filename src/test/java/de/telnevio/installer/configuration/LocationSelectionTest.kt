package de.telnevio.installer.configuration

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.installation.InstallationLocationSource
import de.telnevio.installer.R
import de.telnevio.installer.configuration.Semantics.text
import de.telnevio.installer.features.login.clickText
import de.telnevio.installer.features.login.windowRoots
import de.telnevio.installer.saveScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import repository.InstallationLocationRepository

/**
 * The installation's location (its country), chosen on the location selection that the system overview's
 * location header opens (DeviceSettingsRoute.LocationSelectionScreen through the installation's graph).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocationSelectionTest : OverviewScreenTest() {

    @Before fun pointAtTheDevice() {
        device.put("api/dt/plants/Plant:1/components/all/supported-features/v3", """{"IGULD:SELF":{"_twinState":{"state":"confirmed"},"features":{}}}""")
    }


    private val location get() = GlobalContext.get().get<InstallationLocationRepository>()
    /** Every Compose root in every window, those nested in views of other Compose roots (the hosted fragments) too. */
    private fun roots(v: View): List<RootForTest> =
        listOfNotNull(v as? RootForTest) + if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()
    /** Windows earlier tests left open; only the windows opened since are read. */
    private var earlier = emptySet<View>()
    private fun nodes(merged: Boolean = true) = windowRoots().filter { it !in earlier }.flatMap { roots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }
    private fun shows(text: String) = nodes().any { text in it.text() }
    private fun click(text: String) {
        nodes().first { it.text().startsWith(text) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        Semantics.idle()
    }
    private fun tagged(tag: String) = nodes(merged = false).last { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** The installation, the overview by its route (the location [known] so far), then its location header. */
    private fun openFromTheOverview(known: Pair<String, String>? = null) {
        earlier = windowRoots().toSet()
        openTheOverview()
        known?.let { location.setLocation(it.first, it.second) }
        until { shows("Location not set") }
        clickText(listOfNotNull(host.childFragmentManager.primaryNavigationFragment?.view), "Location")
        until { destination() == R.id.locationSelectionFragment && shows("Installation location") }
        assertEquals(R.id.locationSelectionFragment, destination())
        assertTrue(nodes().map { it.text() }.toString(), shows("Installation location"))
    }

    /** Taps the country field: the sheet with the search and the countries. */
    private fun openCountries() {
        tagged("sma_drop_down_text_field.trailing_icon").config[SemanticsActions.OnClick].action!!.invoke()
        until { shows("Search country") }
        assertTrue(nodes().map { it.text() }.toString(), shows("Search country"))
    }

    private fun search(text: String) {
        tagged("search_list.search").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Semantics.idle()
    }

    @Test
    fun theChosenCountryBecomesTheInstallationsLocationAndTheOverviewFollows() {
        openFromTheOverview()
        assertTrue("nothing chosen yet", tagged("location_selection.confirm").config.getOrNull(SemanticsProperties.Disabled) != null)
        openCountries()
        search("austr")
        until { shows("Austria") }
        click("Austria")
        until { !shows("Search country") }
        assertTrue(nodes().map { it.text() }.toString(), shows("Austria"))
        draw()
        saveScreen(screen!!.get(), "location_selection")

        click("Save and continue")
        until { destination() == R.id.universeConfigurationFragment }
        assertEquals(R.id.universeConfigurationFragment, destination())
        assertEquals(InstallationLocationSource.ByUser("AT", "Austria"), location.locationState.value)
        assertTrue("the device is not written: ${device.requests}", device.requests.none { it.startsWith("PATCH") || it.startsWith("PUT") })
        // the overview's header shows the chosen location
        until { shows("Austria") }
        assertTrue(nodes().map { it.text() }.toString(), shows("Austria"))
    }

    /** A location already known is the one shown and marked; the search keeps the countries whose names hold it, in any case. */
    @Test
    fun theKnownLocationIsPreselectedAndTheSearchNarrowsTheList() {
        openFromTheOverview(known = "DE" to "Germany")
        until { shows("Germany") }
        openCountries()
        search("GER")
        until { shows("Nigeria") && !shows("Albania") }
        val listed = nodes().filter { SemanticsProperties.Selected in it.config }
        assertEquals(listOf("Algeria", "Germany", "Niger", "Nigeria"), listed.map { it.text() })
        assertEquals(listOf("Germany"), listed.filter { it.config[SemanticsProperties.Selected] }.map { it.text() })
        draw()
        saveScreen(screen!!.get(), "location_selection_search")
    }
}
