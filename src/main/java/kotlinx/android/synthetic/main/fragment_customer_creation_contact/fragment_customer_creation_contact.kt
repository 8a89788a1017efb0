// View accessors of layout fragment_customer_creation_contact, as the Kotlin Android Extensions plugin
// generated them for a Fragment: one property per view id the code names, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_customer_creation_contact

import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import de.telnevio.installer.R

/**
 * Every getter goes through requireView(), which throws IllegalStateException when the fragment
 * has no view (before onCreateView returns or after onDestroyView). Reads belong between those two
 * points, and each read searches the view tree again.
 */
val Fragment.edtTitle: TextInputEditText get() = requireView().findViewById(R.id.edtTitle)
val Fragment.edtLastName: TextInputEditText get() = requireView().findViewById(R.id.edtLastName)
val Fragment.edtFirstName: TextInputEditText get() = requireView().findViewById(R.id.edtFirstName)
val Fragment.edtEmail: TextInputEditText get() = requireView().findViewById(R.id.edtEmail)
val Fragment.edtPhone: TextInputEditText get() = requireView().findViewById(R.id.edtPhone)
/**
 * The address fields are plain accessors, and showing or hiding them through layoutAddress is up
 * to the caller.
 */
val Fragment.edtStreetName: TextInputEditText get() = requireView().findViewById(R.id.edtStreetName)
val Fragment.edtStreetNumber: TextInputEditText get() = requireView().findViewById(R.id.edtStreetNumber)
val Fragment.edtZip: TextInputEditText get() = requireView().findViewById(R.id.edtZip)
val Fragment.edtTown: TextInputEditText get() = requireView().findViewById(R.id.edtTown)
val Fragment.edtState: TextInputEditText get() = requireView().findViewById(R.id.edtState)
val Fragment.edtCountry: TextInputEditText get() = requireView().findViewById(R.id.edtCountry)
/**
 * Reading isChecked through this property gives the checkbox's current state, since the view is
 * looked up anew on each read.
 */
val Fragment.cbTermsOfAgreement: CheckBox get() = requireView().findViewById(R.id.cbTermsOfAgreement)
val Fragment.btnSetAddress: Button get() = requireView().findViewById(R.id.btnSetAddress)
val Fragment.btnPlantData: Button get() = requireView().findViewById(R.id.btnPlantData)
/**
 * scrView and layoutAddress also exist as View extensions in the roof detail package, and the
 * import decides which one a call uses.
 */
val Fragment.scrView: ScrollView get() = requireView().findViewById(R.id.scrView)
val Fragment.layoutAddress: LinearLayout get() = requireView().findViewById(R.id.layoutAddress)
