/*
 * Opens the shared country picker for the plant location country field, preselecting that field's
 * current text.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import android.view.View

import com.google.android.material.textfield.TextInputEditText

import de.telnevio.installer.R

internal class LocationCountryClickListener(val fragment: PlantRegistrationContactsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val picker = fragment.countryPicker
        val childFragmentManager = fragment.childFragmentManager
        // view!! throws if the click comes while the fragment has no view.
        val text: TextInputEditText = fragment.view!!.findViewById(R.id.edtPlantLocationCountry)
        picker.showDialog(childFragmentManager, text.text.toString())
        // Replaces any selection listener left on the shared picker by another field's click.
        fragment.countryPicker.setOnCountryItemSelected(LocationCountrySelectedListener(this))
    }
}
