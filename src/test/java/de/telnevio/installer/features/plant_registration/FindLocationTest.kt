package de.telnevio.installer.features.plant_registration

import android.app.Activity
import android.content.Intent
import de.telnevio.installer.R
import de.telnevio.installer.features.plant_registration.view.FindLocationActivity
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

/**
 * The plant location finder's own controls; the finder's place search and Done, from the customer
 * contact step, are in CustomerContactStepTest.
 */
@RunWith(RobolectricTestRunner::class)
class FindLocationTest {
    @After fun tearDown() = stopKoin()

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
