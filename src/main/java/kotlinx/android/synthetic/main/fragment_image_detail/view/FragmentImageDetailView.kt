// View accessors of layout fragment_image_detail, as the Kotlin Android Extensions plugin generated them for a View:
// one property per view id the code names, looked up below the view.
package kotlinx.android.synthetic.main.fragment_image_detail.view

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

val View.btnClose: Button get() = findViewById(R.id.btnClose)
val View.btnDelete: Button get() = findViewById(R.id.btnDelete)
