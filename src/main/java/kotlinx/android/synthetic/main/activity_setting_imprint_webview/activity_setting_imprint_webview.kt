// View accessors of layout activity_setting_imprint_webview, as the Kotlin Android Extensions plugin generated them:
// one property per view id the code names, looked up in the activity's content view.
package kotlinx.android.synthetic.main.activity_setting_imprint_webview

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import de.telnevio.installer.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tvToolbarTitle: TextView get() = findViewById(R.id.tvToolbarTitle)
val Activity.webViewImprint: WebView get() = findViewById(R.id.webViewImprint)
