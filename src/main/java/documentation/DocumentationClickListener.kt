package documentation

import android.app.Activity
import android.content.Intent
import android.view.View
import de.telnevio.installer.features.service.document.view.DocumentationActivity

/**
 * Opens the service documents (DocumentationActivity) from the screen given. The kind says which
 * screen built the listener (1: the home menu), as the project's other kind-switched handlers do;
 * every kind opens the same documents screen.
 */
class DocumentationClickListener(val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, DocumentationActivity::class.java))
    }
}
