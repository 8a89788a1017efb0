// View accessors of layout view_consumption_header, as the Kotlin Android Extensions plugin generated them for a View:
// one property per view id the code names, looked up below the view.
package kotlinx.android.synthetic.main.view_consumption_header.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.installer.R

val View.tvHeaderLabel: TextView get() = findViewById(R.id.tvHeaderLabel)
val View.tvHeaderHint: TextView get() = findViewById(R.id.tvHeaderHint)
val View.viewHeaderDivider: View get() = findViewById(R.id.viewHeaderDivider)
