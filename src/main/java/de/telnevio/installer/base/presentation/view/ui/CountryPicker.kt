/*
 * Offers every ISO country that has a non-empty display name, sorted by that name, in a
 * bottom-sheet number picker, and hands the chosen Country to a listener on Done. Callers open it
 * through showDialog, which can pass a previous country name to preselect. That name is stored
 * before show so that onActivityCreated can read it. The list is built once, when the fragment
 * object is constructed, using the display language of the default locale at that time.
 */
package de.telnevio.installer.base.presentation.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.telnevio.installer.R
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_months_picker.view.*

class CountryPicker : BottomSheetDialogFragment() {
  private var listener: OnCountryItemSelected? = null
  private val countryList = getCountriesList()
  private var previousCountry = ""

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_months_picker, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    view!!.Picker.apply {
      wrapSelectorWheel = false
      minValue = 1
      maxValue = countryList.size
      displayedValues = countryList.map { it.countryName }.toTypedArray()
      // The previous country is matched by its display name, not by its code.
      if (previousCountry.isNotEmpty())
        value = getPreviousItemValue(previousCountry)
    }

    view!!.btnDone.setOnClickListener {
      // The picker value is 1-based, so subtracting one gives the list index.
      listener?.onItemSelected(countryList[(view!!.Picker.value) - 1])
      dismiss()
    }
  }

  fun showDialog(fragmentManager: FragmentManager, previousCountry: String = "") {
    this.previousCountry = previousCountry
    show(fragmentManager, "countryPicker")
  }

  fun setOnCountryItemSelected(listener: OnCountryItemSelected) {
    this.listener = listener
  }

  // Returns null when no listed country has that code.
  fun getCountryName(countryCode: String) = countryList.find { it.countryCode == countryCode }?.countryName

  // Turns a name into a 1-based picker value; a name not in the list gives 0.
  private fun getPreviousItemValue(country: String) = countryList.map { it.countryName }.indexOf(country) + 1

  // Countries whose display name comes out empty are dropped, so the filtered list size, not the
  // ISO code count, sets maxValue.
  private fun getCountriesList(): List<Country> = Locale.getISOCountries().map {
    Country(Locale("", it).displayCountry ?: "", it)
  }.filter { it.countryName.isNotEmpty() }.sortedBy { it.countryName }

  interface OnCountryItemSelected {
    fun onItemSelected(selectedCountry: Country)
  }
}
