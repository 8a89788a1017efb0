/*
 * Handles a country picked for the plant owner by showing its name in the owner country field and
 * saving its code to the view model.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import com.google.android.material.textfield.TextInputEditText

import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.Country
import de.telnevio.installer.base.presentation.view.ui.CountryPicker

/**
 * Only the fragment of the given PlantOwnerCountryClickListener is used.
 */
internal class OwnerCountrySelectedListener(private val listener: PlantOwnerCountryClickListener) :
    CountryPicker.OnCountryItemSelected {

    override fun onItemSelected(selectedCountry: Country) {
        listener.fragment.view!!.findViewById<TextInputEditText>(R.id.edtPlantOwnerCountry)
            .setText(selectedCountry.countryName)
        listener.fragment.viewModel.updatePlantOwnerAccountData(countryCode = selectedCountry.countryCode)
    }
}
