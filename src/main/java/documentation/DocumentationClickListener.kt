package documentation

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * Opens the service documents (DocumentationActivity) from the screen given. The kind says which
 * screen built the listener (1: the home menu), as the project's other kind-switched handlers do;
 * every kind opens the same documents screen. The explicit intent names the activity by class
 * name, so the listener stands even while that screen is not in the build.
 */
class DocumentationClickListener(val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent().setClassName(activity, DOCUMENTATION_ACTIVITY))
    }

    companion object {
        const val DOCUMENTATION_ACTIVITY = "de.telnevio.installer.features.service.document.view.DocumentationActivity"
    }
}
