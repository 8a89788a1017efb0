// View accessors of layout fragment_customer_creation_roof_detail, as the Kotlin Android Extensions plugin generated them for a View:
// one property per view id the code names, looked up below the view.
package kotlinx.android.synthetic.main.fragment_customer_creation_roof_detail.view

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

/**
 * These extend View, not Activity or Fragment. findViewById searches the receiver and its
 * descendants, so the receiver has to be the inflated layout or a parent of it, or the lookup
 * finds nothing.
 */
val View.btnRoof1: ToggleButton get() = findViewById(R.id.btnRoof1)
/**
 * The two roof toggles are separate views, and nothing here keeps them exclusive of each other.
 */
val View.btnRoof2: ToggleButton get() = findViewById(R.id.btnRoof2)
val View.scrView: ScrollView get() = findViewById(R.id.scrView)
val View.cbCorrespondingAddress: CheckBox get() = findViewById(R.id.cbCorrespondingAddress)
val View.layoutAddress: LinearLayout get() = findViewById(R.id.layoutAddress)
val View.btnSetAddress: Button get() = findViewById(R.id.btnSetAddress)
val View.btnUseSensor: Button get() = findViewById(R.id.btnUseSensor)
val View.btnTakeImages: Button get() = findViewById(R.id.btnTakeImages)
val View.btnConsumption: Button get() = findViewById(R.id.btnConsumption)
/**
 * The roof fields are EditTexts, so their text comes back as Editable and any number parsing
 * happens in the caller.
 */
val View.edtRoofDirection: EditText get() = findViewById(R.id.edtRoofDirection)
val View.edtRoofAngle: EditText get() = findViewById(R.id.edtRoofAngle)
val View.edtRoofSpace: EditText get() = findViewById(R.id.edtRoofSpace)
val View.edtRoofComments: EditText get() = findViewById(R.id.edtRoofComments)
val View.rclImages: RecyclerView get() = findViewById(R.id.rclImages)
/**
 * The address fields share their names with the contact fragment's accessors but are EditText here
 * rather than TextInputEditText, and the import picks which set applies.
 */
val View.edtStreetName: EditText get() = findViewById(R.id.edtStreetName)
val View.edtStreetNumber: EditText get() = findViewById(R.id.edtStreetNumber)
val View.edtZip: EditText get() = findViewById(R.id.edtZip)
val View.edtTown: EditText get() = findViewById(R.id.edtTown)
val View.edtState: EditText get() = findViewById(R.id.edtState)
val View.edtCountry: EditText get() = findViewById(R.id.edtCountry)
