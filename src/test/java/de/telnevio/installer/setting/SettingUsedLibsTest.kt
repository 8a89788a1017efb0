package de.telnevio.installer.setting

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.installer.R
import de.telnevio.installer.base.utils.Licenses
import de.telnevio.installer.features.setting.view.SettingUsedLibsActivity
import de.telnevio.installer.saveScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Settings -> used libraries: the licence groups in order, a library row opens its copyright line. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingUsedLibsTest {
    @After fun tearDown() = stopKoin()

    @Test
    fun listsLibrariesByLicenceAndExpandsARow() {
        val activity = Robolectric.buildActivity(SettingUsedLibsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.libsRecyclerView)
        shadowOf(Looper.getMainLooper()).idle()
        val groups = listOf(Licenses.USED_APACHE_LIBRARIES, Licenses.ANDROID_SDK_USED_LIBS, Licenses.USED_BSD_3_USED_LICENCES, Licenses.EPL_USED_LIBS, Licenses.USED_MIT_LIBRARIES)
        assertEquals(groups.sumOf { it.size }, list.adapter!!.itemCount)

        // The first row is the Apache licence heading, the second its first library, collapsed.
        assertEquals("Apache License 2.0", list.getChildAt(0).findViewById<TextView>(R.id.textLicense).text)
        val row = list.getChildAt(1)
        val copyright = row.findViewById<TextView>(R.id.textCopyright)
        assertEquals(View.GONE, copyright.visibility)
        row.performClick()
        assertEquals(View.VISIBLE, copyright.visibility)
        assertEquals(180f, row.findViewById<View>(R.id.itemArrowImageView).rotation)
        assertTrue(copyright.text.startsWith("Copyright"))
        shadowOf(Looper.getMainLooper()).idle()
        saveScreen(activity, "28-setting-used-libs")
        row.performClick()
        assertEquals(View.GONE, copyright.visibility)
    }
}
