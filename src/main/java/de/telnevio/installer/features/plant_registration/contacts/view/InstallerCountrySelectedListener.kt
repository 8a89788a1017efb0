/*
 * Handles a country picked for the installer by showing its name in the installer country field
 * and saving its code to the view model.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import com.google.android.material.textfield.TextInputEditText

import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.Country
import de.telnevio.installer.base.presentation.view.ui.CountryPicker

internal class InstallerCountrySelectedListener(private val listener: InstallerCountryClickListener) :
    CountryPicker.OnCountryItemSelected {

    override fun onItemSelected(selectedCountry: Country) {
        listener.fragment.view!!.findViewById<TextInputEditText>(R.id.edtPlantInstallerCountry)
            .setText(selectedCountry.countryName)
        // Only the country code reaches the view model; the readable name is kept just in the text
        // field.
        listener.fragment.viewModel.updateInstallerAccountData(countryCode = selectedCountry.countryCode)
    }
}
