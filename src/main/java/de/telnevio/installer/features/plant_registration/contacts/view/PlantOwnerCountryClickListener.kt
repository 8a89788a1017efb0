/*
 * Opens the fragment's country picker, prefilled with the owner country field's current text, then
 * hands the picker a selection listener built around this click listener.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import android.view.View

import com.google.android.material.textfield.TextInputEditText

import de.telnevio.installer.R

class PlantOwnerCountryClickListener(
    val fragment: PlantRegistrationContactsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.countryPicker.showDialog(
            fragment.childFragmentManager,
            fragment.view!!.findViewById<TextInputEditText>(R.id.edtPlantOwnerCountry).text.toString()
        )
        // A fresh selection listener is attached on every click.
        fragment.countryPicker.setOnCountryItemSelected(OwnerCountrySelectedListener(listener = this))
    }
}
