// The view accessors of layout view_contacts_data_header, as the Kotlin Android Extensions plugin
// generated them (that plugin is no longer available).
package kotlinx.android.synthetic.main.view_contacts_data_header.view

import android.view.View
import android.widget.TextView
import de.telnevio.installer.R

val View.tvHeaderTitle: TextView get() = findViewById(R.id.tvHeaderTitle)
val View.viewHeaderDivider: View get() = findViewById(R.id.viewHeaderDivider)
