// The view accessors of layout fragment_months_picker, as the Kotlin Android Extensions plugin
// generated them for the pickers (that plugin is no longer available).
package kotlinx.android.synthetic.main.fragment_months_picker.view

import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import de.telnevio.installer.R

val View.Picker: NumberPicker get() = findViewById(R.id.Picker)
val View.btnDone: Button get() = findViewById(R.id.btnDone)
