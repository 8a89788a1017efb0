/*
 * Shows the name of the country picked for the plant location in its text field.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import com.google.android.material.textfield.TextInputEditText

import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.Country
import de.telnevio.installer.base.presentation.view.ui.CountryPicker

internal class LocationCountrySelectedListener(private val listener: LocationCountryClickListener) :
    CountryPicker.OnCountryItemSelected {

    /**
     * No view model method is called here, unlike the installer, operator and owner country
     * handlers, so only the field text changes.
     */
    override fun onItemSelected(selectedCountry: Country) {
        listener.fragment.view!!.findViewById<TextInputEditText>(R.id.edtPlantLocationCountry)
            .setText(selectedCountry.countryName)
    }
}
