/*
 * Applies a title picked for the plant operator by writing it into the operator title field and
 * storing it in the view model.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import com.google.android.material.textfield.TextInputEditText

import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.MonthsPicker

internal class OperatorTitleSelectedListener(private val listener: OperatorTitleClickListener) :
    MonthsPicker.OnDoneButtonClickListener {

    override fun onItemSelected(itemValue: String) {
        // Unlike the installer title handler, this leaves the field enabled.
        listener.fragment.view!!.findViewById<TextInputEditText>(R.id.edtPlantOperatorTitle)
            .setText(itemValue)
        listener.fragment.viewModel.updatePlantOperatorAccountData(title = itemValue)
    }
}
