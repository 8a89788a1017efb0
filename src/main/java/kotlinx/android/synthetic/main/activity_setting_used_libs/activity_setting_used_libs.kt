// View accessors of layout activity_setting_used_libs, as the Kotlin Android Extensions plugin generated them:
// one property per view id the code names, looked up in the activity's content view.
package kotlinx.android.synthetic.main.activity_setting_used_libs

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.installer.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.libsRecyclerView: RecyclerView get() = findViewById(R.id.libsRecyclerView)
