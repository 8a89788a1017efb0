package announcement

import android.app.Activity
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * An overlay shown on top of [activity] through its window manager: the Compose view that draws
 * it and the layout [params] it is added with. The view takes the activity as its lifecycle,
 * saved-state and view-model owner (a view added to the window manager has no parent to find
 * them in), so its composition runs while the activity does.
 */
class AnnouncementData(activity: Activity, val params: WindowManager.LayoutParams) {
    val windowManager: WindowManager? = activity.windowManager

    /** The window manager and view under the names the announcement callbacks use. */
    val viewManager: android.view.ViewManager? get() = windowManager
    val view: android.view.View get() = composeView

    val composeView: ComposeView = ComposeView(activity).also { view ->
        (activity as? ComponentActivity)?.let { owner ->
            view.setViewTreeLifecycleOwner(owner)
            view.setViewTreeViewModelStoreOwner(owner)
            view.setViewTreeSavedStateRegistryOwner(owner)
        }
    }

    init {
        // The holders of an overlay keep it weakly (UpdateState.announcementRef); while its view is
        // shown (the window manager holds the view), the view keeps the overlay reachable.
        composeView.tag = this
    }
}
