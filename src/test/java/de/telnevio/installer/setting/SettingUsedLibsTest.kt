/*
 * Tests both licence screens under Robolectric. The RecyclerView test compares the row count with
 * the sizes of five Licenses groups, then expands and collapses the first library row. The Compose
 * test reads the first library, its licence name and its organisation from the raw aboutlibraries
 * JSON. It then finds texts and clickable rows through the semantics trees of every Compose root
 * in the activity's window, by way of nodes, composeTexts and clickRow. Koin is stopped after each
 * test, and the Compose activity is also taken down in a finally block.
 */
package de.telnevio.installer.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.installer.R
import de.telnevio.installer.base.utils.Licenses
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.telnevio.installer.features.setting.view.SettingLibrariesActivity
import de.telnevio.installer.features.setting.view.SettingUsedLibsActivity
import de.telnevio.installer.saveScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Settings -> used libraries: the licence groups in order, a library row opens its copyright line.
 * The Compose version (SettingLibrariesActivity, opened by the settings fragment's open-source
 * licences entry) lists the libraries of the app's licence data (res/raw/aboutlibraries).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingUsedLibsTest {
    /**
     * Stops the Koin context the application started, so the next test starts a fresh one.
     */
    @After fun tearDown() = stopKoin()

    @Test
    fun listsLibrariesByLicenceAndExpandsARow() {
        val activity = Robolectric.buildActivity(SettingUsedLibsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.libsRecyclerView)
        // idle() lets the list bind its rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle()
        val groups = listOf(Licenses.USED_APACHE_LIBRARIES, Licenses.ANDROID_SDK_USED_LIBS, Licenses.USED_BSD_3_USED_LICENCES, Licenses.EPL_USED_LIBS, Licenses.USED_MIT_LIBRARIES)
        // The adapter must hold exactly as many items as the five groups hold together.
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

    /** The Compose semantics nodes of [activity], one by one. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(activity: android.app.Activity): List<SemanticsNode> {
        val roots = ArrayList<RootForTest>()
        // Searches the view tree from the decor view; a RootForTest is not searched further, since
        // its content is read through semantics.
        fun find(view: View) {
            if (view is RootForTest) roots += view
            else if (view is android.view.ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        find(activity.window.decorView)
        // Flattens a node and all of its descendants, each parent before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // As Compose's test rule does: the pending layout first (the list's rows compose in it).
        roots.forEach { it.measureAndLayoutForTest() }
        // Unmerged nodes keep each text on its own node, so a row's texts sit on its children,
        // which is where clickRow looks for them.
        return roots.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Every text of every node, in tree order; nodes without text add nothing.
     */
    private fun composeTexts(activity: android.app.Activity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    /** Taps the row that shows [text]. */
    private fun clickRow(activity: android.app.Activity, text: String) = nodes(activity)
        .first { row -> row.config.getOrNull(SemanticsActions.OnClick) != null && row.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun composeVersionListsTheAppsLicenceData() {
        val app = RuntimeEnvironment.getApplication()
        // The expectations come from the same raw resource the screen lists, so the test follows
        // any change to the licence data.
        val data = JSONObject(app.resources.openRawResource(R.raw.aboutlibraries).bufferedReader().readText())
        val first = data.getJSONArray("libraries").getJSONObject(0)
        // The library's first licence id is looked up in the licenses object to get its display
        // name.
        val licence = data.getJSONObject("licenses").getJSONObject(first.getJSONArray("licenses").getString(0)).getString("name")
        val holder = first.getJSONObject("organization").getString("name")
        // As OpenLicensesListener starts it from the settings screen.
        val controller = Robolectric.buildActivity(SettingLibrariesActivity::class.java, Intent(app, SettingLibrariesActivity::class.java)).setup()
        val activity = controller.get()
        try {
            val deadline = System.currentTimeMillis() + 10_000
            // Waits up to ten seconds for the first library's name to appear; each composeTexts
            // call runs a layout pass first.
            while (first.getString("name") !in composeTexts(activity) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            }
            val texts = composeTexts(activity)
            assertTrue(texts.toString(), "OPEN SOURCE LICENCES" in texts && first.getString("name") in texts && licence in texts)
            // The holder is not shown while the row is closed.
            assertTrue(holder !in composeTexts(activity))
            // A row opens its details (the copyright holder) and closes again.
            clickRow(activity, first.getString("name"))
            // 500 ms of looper time let the click's recomposition run before the texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            assertTrue(composeTexts(activity).toString(), holder in composeTexts(activity))
            saveScreen(activity, "28-setting-libraries")
            clickRow(activity, first.getString("name"))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            assertTrue(holder !in composeTexts(activity))
        } finally {
            // Runs even when an assertion fails, so the activity is destroyed before tearDown
            // stops Koin.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }
}
