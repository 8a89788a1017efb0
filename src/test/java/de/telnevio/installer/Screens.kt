package de.telnevio.installer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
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
    assertTrue(out.length() > 0)
}
