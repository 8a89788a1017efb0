/*
 * Shows the fragment's title picker, then attaches a PlantOwnerTitleSelectedListener that writes
 * the chosen title back through this listener's fragment.
 */
package de.telnevio.installer.features.plant_registration.contacts.view

import android.view.View

class PlantOwnerTitleClickListener(
    val fragment: PlantRegistrationContactsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.titlesPicker.show(fragment.childFragmentManager, "")
        fragment.titlesPicker.setOnDoneButtonCLickListener(PlantOwnerTitleSelectedListener(listener = this))
    }

}
