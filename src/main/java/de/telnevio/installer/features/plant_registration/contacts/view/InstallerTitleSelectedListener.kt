/*
 * Applies a title picked for the installer by writing it into the installer title field and
 * storing it as the installer's title.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import com.google.android.material.textfield.TextInputEditText

import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.MonthsPicker

internal class InstallerTitleSelectedListener(private val listener: InstallerTitleClickListener) :
    MonthsPicker.OnDoneButtonClickListener {

    override fun onItemSelected(itemValue: String) {
        val text: TextInputEditText = listener.fragment.view!!.findViewById(R.id.edtPlantInstallerTitle)
        // Disabling the field stops direct typing into it once a title has been chosen.
        text.isEnabled = false
        listener.fragment.view!!.findViewById<TextInputEditText>(R.id.edtPlantInstallerTitle)
            .setText(itemValue)
        // Only the title argument is passed, mirroring how the country handler passes only the
        // country code.
        listener.fragment.viewModel.updateInstallerAccountData(title = itemValue)
    }
}
