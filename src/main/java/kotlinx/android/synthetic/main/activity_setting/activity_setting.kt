// View accessors of layout activity_setting, as the Kotlin Android Extensions plugin generated them:
// one property per view id the code names, looked up in the activity's content view.
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import de.telnevio.installer.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.btnSettingLogout: Button get() = findViewById(R.id.btnSettingLogout)
val Activity.tvVersionCode: TextView get() = findViewById(R.id.tvVersionCode)
val Activity.tvTermOfUser: TextView get() = findViewById(R.id.tvTermOfUser)
val Activity.tvDataPrivacy: TextView get() = findViewById(R.id.tvDataPrivacy)
val Activity.tvLegalNotice: TextView get() = findViewById(R.id.tvLegalNotice)
val Activity.tvUsedLibs: TextView get() = findViewById(R.id.tvUsedLibs)
val Activity.switchActivateCrashReport: SwitchCompat get() = findViewById(R.id.switchActivateCrashReport)
