/*
 * Shows the shared titles picker with an empty tag and routes the chosen title to the operator
 * fields.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import android.view.View

internal class OperatorTitleClickListener(val fragment: PlantRegistrationContactsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.titlesPicker.show(fragment.childFragmentManager, "")
        fragment.titlesPicker.setOnDoneButtonCLickListener(OperatorTitleSelectedListener(this))
    }
}
