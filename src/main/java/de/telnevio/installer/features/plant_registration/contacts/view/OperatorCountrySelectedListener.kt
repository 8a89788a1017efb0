/*
 * Handles a country picked for the plant operator by showing its name in the operator country
 * field and saving its code to the view model.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import com.google.android.material.textfield.TextInputEditText

import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.Country
import de.telnevio.installer.base.presentation.view.ui.CountryPicker

internal class OperatorCountrySelectedListener(private val listener: OperatorCountryClickListener) :
    CountryPicker.OnCountryItemSelected {

    /**
     * The name is written to the field first, then the code goes to
     * updatePlantOperatorAccountData.
     */
    override fun onItemSelected(selectedCountry: Country) {
        listener.fragment.view!!.findViewById<TextInputEditText>(R.id.edtPlantOperatorCountry)
            .setText(selectedCountry.countryName)
        // Only countryCode is passed to updatePlantOperatorAccountData.
        listener.fragment.viewModel.updatePlantOperatorAccountData(countryCode = selectedCountry.countryCode)
    }
}
