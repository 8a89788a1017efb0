package webview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The activity the composition runs in (activity-compose's LocalActivity, newer than the library here). */
internal object LocalActivity {
    val current: Activity?
        @Composable get() {
            var context: Context? = LocalContext.current
            while (context is ContextWrapper && context !is Activity) context = context.baseContext
            return context as? Activity
        }
}
