/*
 * On click, emits a rooftop event if the plant location has consumption profiles and differs from
 * SettingsEntity.EMPTY, otherwise a plant location event.
 */
package app.customer.creation

import android.view.View
import app.model.SettingsEntity

class RoofDetailClickListener(val f: RoofDetailFragment) : View.OnClickListener{
    override fun onClick(view: View?) {
        val feature = f.roofDetailViewModel
        val value = feature.plantLocationState.value
        val plantState = value
        val consumptionProfiles = plantState?.consumptionProfiles
        when {
            // A null location state gives null profiles and takes the else branch.
            consumptionProfiles != null && !consumptionProfiles.isEmpty() && feature.plantLocationState.value != SettingsEntity.EMPTY -> {
                feature.rooftopEvents.value = null
            }
            else -> {
                feature.plantLocationEvents.value = null
            }
        }
    }
}
