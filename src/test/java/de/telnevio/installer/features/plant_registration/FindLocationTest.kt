package de.telnevio.installer.features.plant_registration

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.widget.EditText
import android.widget.ListView
import de.telnevio.installer.R
import com.google.android.libraries.places.widget.PlaceSearchActivity
import de.telnevio.installer.features.plant_registration.view.FindLocationActivity
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The plant location finder as the registration contacts screen opens it (with the street
 * typed there). The Google map itself does not render under Robolectric (no Play services), so
 * the map callbacks never run; the search field, the place search and the result go through the
 * activity's own code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FindLocationTest {
    @After fun tearDown() = stopKoin()

    private fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun findLocationSearchesAPlaceAndReturnsTheAddress() {
        val app = RuntimeEnvironment.getApplication()
        val start = Intent(app, FindLocationActivity::class.java)
            .putExtra(FindLocationActivity.ADDRESS_STREET_EXTRA, "Sonnenallee 1")
        val controller = Robolectric.buildActivity(FindLocationActivity::class.java, start).setup()
        val activity = controller.get()
        screenshot(activity, "find_location")

        // The search field opens the place search screen.
        activity.findViewById<EditText>(R.id.edtPlaceSearch).performClick()
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PlaceSearchActivity::class.java.name, search.intent.component!!.className)

        // The place search answers from the geocoder; the picked place goes back to the finder.
        val searchController = Robolectric.buildActivity(PlaceSearchActivity::class.java, search.intent).setup()
        val searchActivity = searchController.get()
        val found = Address(Locale.GERMANY).apply {
            featureName = "Sonnenallee 1"; setAddressLine(0, "Sonnenallee 1, 34266 Niestetal")
            latitude = 51.3; longitude = 9.57
        }
        val list = searchActivity.findViewById<ListView>(R.id.lstPlaceResults)
        searchActivity.showResults(listOf(found), list)
        screenshot(searchActivity, "find_location_place_search")
        shadowOf(list).performItemClick(0)
        val picked = shadowOf(searchActivity)
        assertEquals(Activity.RESULT_OK, picked.resultCode)
        shadowOf(activity).receiveResult(search.intent, picked.resultCode, picked.resultIntent)

        // Done returns the decoded address to the caller.
        shadowOf(activity).clickMenuItem(R.id.button_done)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /** The toolbar's navigation button (drawn by the layout's icon) leaves the finder without an address. */
    @Test
    fun theToolbarsNavigationLeavesWithoutAnAddress() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FindLocationActivity::class.java, Intent(app, FindLocationActivity::class.java)).setup().get()
        val bar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
