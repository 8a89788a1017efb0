package de.telnevio.installer.configuration

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** What the Compose screens show, read as a user does: texts, selection, clicks (all windows, sheets too). */
internal object Semantics {
    /** Windows other tests left open; only the windows opened since [begin] are read. */
    private var earlier: Set<View> = emptySet()

    /** Call before the screen's activity starts: its windows (and its sheets' dialogs) come after. */
    fun begin() {
        earlier = windowViews().toSet()
    }

    /** Runs the main looper through a few frames, so state changes are composed and drawn. */
    fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun roots(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun nodes(): List<SemanticsNode> =
        windowViews().filter { it !in earlier }.flatMap { roots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    fun shows(text: String) = nodes().any { it.text().contains(text) }

    /** The clickable node (a row, a button) whose texts start with [text]. */
    fun clickable(text: String) = nodes().first { it.text().startsWith(text) && SemanticsActions.OnClick in it.config }

    fun selected(text: String) = clickable(text).config.getOrNull(SemanticsProperties.Selected)

    fun click(text: String) {
        clickable(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
