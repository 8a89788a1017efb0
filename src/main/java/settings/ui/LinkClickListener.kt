/*
 * Click listener that opens its url through IntentManager with the fragment's context; a null url
 * makes clicks do nothing.
 */
package settings.ui

import android.view.View
import app.intent.IntentManager
import de.telnevio.installer.features.setting.view.SettingFragment

class LinkClickListener(private val url: String?, private val fragment: SettingFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        url?.also { IntentManager.openUrl(fragment.requireContext(), it) }
    }

}
