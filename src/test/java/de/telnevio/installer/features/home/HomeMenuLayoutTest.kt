/*
 * Checks the expand and collapse behaviour of the home menu's setup section without HomeActivity.
 * The HomeMenuState layout is inflated into a plain Activity, and the same gradient click listener
 * is attached to the section header by hand. After every click the tree is measured and laid out
 * at a fixed size, so heights and visibilities reflect the new state. The header is clicked twice:
 * once to expand and once to collapse, with the shader, arrow rotation and entry visibilities
 * asserted each time.
 */
package de.telnevio.installer.features.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import app.home.click.MenuGradientClickListener
import app.view.binding.HomeMenuState
import de.telnevio.installer.features.home.view.HomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The home menu's sections (layout activity_home through its binding HomeMenuState): a section
 * shows only its header until its header is clicked; expanded, it shows its entries but not the
 * ones tagged action_out, turns the arrow and paints the title with the section's gradient.
 * The layout is shown in a plain activity with the listener HomeActivity sets on the header
 * (HomeStartTest starts HomeActivity itself).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeMenuLayoutTest {
    /**
     * Koin is stopped after the test so the next test's application can start it again.
     */
    @After fun tearDown() = stopKoin()

    @Test
    fun setupSectionExpandsOnItsHeader() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menu = HomeMenuState.inflate(activity.layoutInflater)
        activity.setContentView(menu.root)
        // The same gradient instance is passed to the listener, which is what makes the identity
        // check on the title's shader possible.
        val gradient = HomeActivity.createGradient(menu.setupMenu.binding, Color.parseColor("#6E87C3"), Color.parseColor("#E6D200"))
        menu.setupMenu.setOnClickListener(MenuGradientClickListener(menu, null, gradient))
        // Until measure and layout run, every height is 0, so the collapsed height could not be
        // compared.
        layout(menu.root)

        assertEquals(View.GONE, menu.plantList.visibility)
        assertEquals(View.VISIBLE, menu.setupMenu.visibility)
        val collapsedHeight = menu.expandableSetup.height
        // When collapsed, the expandable section is exactly as tall as its header.
        assertEquals(menu.setupMenu.measuredHeight, collapsedHeight)

        menu.setupMenu.performClick()
        layout(menu.root)

        // The state value after one click is expected to differ from the value read after the
        // second click below.
        assertEquals(1, menu.expandableSetup.state)
        assertEquals(View.VISIBLE, menu.plantList.visibility)
        assertEquals(View.VISIBLE, menu.failureReport.visibility)
        assertEquals("tagged action_out", View.GONE, menu.setupExtra.visibility)
        assertTrue(menu.expandableSetup.height > collapsedHeight)
        assertEquals(90f, menu.setupMenu.binding.icon.rotation)
        // assertSame checks identity: the title must paint with the listener's gradient object
        // itself, not just an equal one.
        assertSame(gradient, menu.setupMenu.binding.title.paint.shader)
        assertEquals(View.GONE, menu.menuExtraView.visibility)
        screenshot(menu.root, "05-home-menu-setup-expanded")

        menu.setupMenu.performClick()
        layout(menu.root)
        assertEquals(0, menu.expandableSetup.state)
        assertEquals(View.GONE, menu.plantList.visibility)
        // Collapsing removes the shader, so the title goes back to its plain paint.
        assertNull(menu.setupMenu.binding.title.paint.shader)
    }

    private fun layout(root: View) {
        // Exact specs of 1080 by 1920 pixels make the root exactly that size, whatever the content
        // asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun screenshot(root: View, name: String) {
        // The bitmap is sized from the laid-out root; without an earlier layout the width and
        // height would be 0 and createBitmap would throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the test's working directory; mkdirs creates the folder when it
        // is missing. PNG ignores the quality value of 100.
        val out = File("target/screens/$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
