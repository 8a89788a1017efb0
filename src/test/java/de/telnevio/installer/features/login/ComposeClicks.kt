package de.telnevio.installer.features.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertNotNull

/** The Compose roots under [view]. */
private fun composeRoots(view: View): List<RootForTest> = when {
    view is RootForTest -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts the activity's Compose content shows. */
fun composeTexts(activity: Activity): List<String> = composeTexts(activity.window.decorView)

/** The texts the Compose content under [view] shows. */
fun composeTexts(view: View): List<String> =
    composeRoots(view).flatMap { root ->
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
    }

/** Clicks the clickable Compose node that shows [text], as a tap on it does. */
fun clickText(activity: Activity, text: String) = clickText(listOf(activity.window.decorView), text)

/** Clicks the clickable Compose node under one of [views] that shows [text]. */
fun clickText(views: List<View>, text: String) {
    val node = views.flatMap { composeRoots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
    assertNotNull("no clickable \"$text\" on screen", node)
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Every window's root view (activities', overlays', dialogs'), bottom to top. */
@Suppress("UNCHECKED_CAST")
fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}
