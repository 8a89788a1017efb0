/*
 * Opens the fragment's shared country picker for the installer country field, preselecting that
 * field's current text.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import android.view.View

import com.google.android.material.textfield.TextInputEditText

import de.telnevio.installer.R

internal class InstallerCountryClickListener(val fragment: PlantRegistrationContactsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val picker = fragment.countryPicker
        val childFragmentManager = fragment.childFragmentManager
        // view!! throws if a click arrives while the fragment has no view.
        val text: TextInputEditText = fragment.view!!.findViewById(R.id.edtPlantInstallerCountry)
        picker.showDialog(childFragmentManager, text.text.toString())
        // The picker is shared, so this replaces whatever selection listener another field's click
        // attached.
        fragment.countryPicker.setOnCountryItemSelected(InstallerCountrySelectedListener(this))
    }
}
