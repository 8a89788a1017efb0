// View accessors of layout item_customer_send_results_template, as the Kotlin Android Extensions
// plugin generated them (that plugin is no longer available).
package kotlinx.android.synthetic.main.item_customer_send_results_template.view

import android.view.View
import android.widget.CheckBox
import de.telnevio.installer.R

val View.cbItem: CheckBox get() = findViewById(R.id.cbItem)
