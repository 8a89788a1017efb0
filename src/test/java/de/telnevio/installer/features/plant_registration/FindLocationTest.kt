package de.telnevio.installer.features.plant_registration

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The plant location finder as the registration contacts screen opens it (with the street
 * typed there). The map is the Google Maps stand-in (stubs/lib), so the map callbacks run: the
 * camera idles once the map is ready and after each move, and each time the marker is placed its
 * position is decoded with the platform geocoder, which answers from [KnownAddresses].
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

    /** A geocoder that knows the addresses a test gives it, by name (feature name) and by position. */
    @Implements(Geocoder::class)
    class KnownAddresses {
        @Implementation fun getFromLocationName(name: String, max: Int) = known.filter { it.featureName == name }.take(max)
        @Implementation fun getFromLocation(lat: Double, lng: Double, max: Int) = known.filter { it.latitude == lat && it.longitude == lng }.take(max)

        companion object { var known = listOf<Address>() }
    }

    private fun address(street: String, number: String, zip: String, city: String, lat: Double, lng: Double) = Address(Locale.GERMANY).apply {
        featureName = "$street $number"; thoroughfare = street; subThoroughfare = number; postalCode = zip; locality = city
        countryName = "Deutschland"; countryCode = "DE"; latitude = lat; longitude = lng
    }

    @Test
    @Config(shadows = [KnownAddresses::class])
    fun findLocationSearchesAPlaceAndReturnsTheAddress() {
        KnownAddresses.known = listOf(
            address("Sonnenallee", "1", "34266", "Niestetal", 51.3, 9.57),
            address("Königsplatz", "59", "34117", "Kassel", 51.3157, 9.4956)
        )
        val app = RuntimeEnvironment.getApplication()
        val start = Intent(app, FindLocationActivity::class.java)
            .putExtra(FindLocationActivity.ADDRESS_STREET_EXTRA, "Sonnenallee 1")
        val controller = Robolectric.buildActivity(FindLocationActivity::class.java, start).setup()
        val activity = controller.get()
        screenshot(activity, "find_location")
        // The marker starts at the street passed in.
        assertEquals("1, Sonnenallee 34266, Deutschland", activity.findViewById<EditText>(R.id.edtPlaceSearch).text.toString())

        // The search field opens the place search screen.
        activity.findViewById<EditText>(R.id.edtPlaceSearch).performClick()
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PlaceSearchActivity::class.java.name, search.intent.component!!.className)

        // The place search answers from the geocoder; the picked place goes back to the finder.
        val searchController = Robolectric.buildActivity(PlaceSearchActivity::class.java, search.intent).setup()
        val searchActivity = searchController.get()
        val list = searchActivity.findViewById<ListView>(R.id.lstPlaceResults)
        searchActivity.search("Königsplatz 59", list)
        screenshot(searchActivity, "find_location_place_search")
        shadowOf(list).performItemClick(0)
        val picked = shadowOf(searchActivity)
        assertEquals(Activity.RESULT_OK, picked.resultCode)
        shadowOf(activity).receiveResult(search.intent, picked.resultCode, picked.resultIntent)

        // Done returns the picked place's decoded address to the caller.
        shadowOf(activity).clickMenuItem(R.id.button_done)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(
            listOf("Königsplatz", "59", "34117", "Kassel", "Deutschland", "DE", "51.3157", "9.4956"),
            listOf(
                FindLocationActivity.ADDRESS_STREET_EXTRA, FindLocationActivity.ADDRESS_STREET_NUMBER_EXTRA,
                FindLocationActivity.ADDRESS_ZIP_EXTRA, FindLocationActivity.ADDRESS_CITY_EXTRA,
                FindLocationActivity.ADDRESS_COUNTRY_NAME_EXTRA, FindLocationActivity.ADDRESS_COUNTRY_CODE_EXTRA,
                FindLocationActivity.ADDRESS_LATITUDE_EXTRA, FindLocationActivity.ADDRESS_LONGITUDE_EXTRA
            ).map { result.getStringExtra(it) }
        )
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
