/*
 * Handles a title chosen in the picker. The value goes into the owner title field and into the
 * view model's owner account data, both reached through the click listener's fragment, so the view
 * model holds the same title the field shows.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import com.google.android.material.textfield.TextInputEditText

import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.MonthsPicker

class PlantOwnerTitleSelectedListener(private val listener: PlantOwnerTitleClickListener) :
    MonthsPicker.OnDoneButtonClickListener {
    override fun onItemSelected(itemValue: String) {
        listener.fragment.view!!
            .findViewById<TextInputEditText>(R.id.edtPlantOwnerTitle)
            .setText(itemValue)
        listener.fragment.viewModel.updatePlantOwnerAccountData(title = itemValue)
    }
}
