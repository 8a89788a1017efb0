package de.telnevio.installer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.TextLayoutResult
import java.io.File
import org.junit.Assert.assertTrue

/** Writes what [activity] shows to target/screens/[name].png. */
fun saveScreen(activity: Activity, name: String) {
    val root = activity.window.decorView
    assertTrue("$name not laid out", root.width > 0 && root.height > 0)
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val out = File("target/screens/$name.png")
    out.parentFile!!.mkdirs()
    out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** The contrast (as WCAG counts it, 1 to 21) of the text colour [color] against what [view] draws at ([x], [y]). */
fun contrast(color: Int, view: View, x: Int, y: Int): Double {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val (a, b) = listOf(bitmap.getPixel(x, y), color).map { Color.luminance(it) + 0.05 }
    return maxOf(a, b) / minOf(a, b)
}

/** The contrast of the text [node] draws (its colour) against what [view] (the window's root) draws at ([x], [y]). */
fun contrast(node: SemanticsNode, view: View, x: Int, y: Int): Double {
    val layouts = mutableListOf<TextLayoutResult>()
    node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
    return contrast(layouts.first().layoutInput.style.color.toArgb(), view, x, y)
}
