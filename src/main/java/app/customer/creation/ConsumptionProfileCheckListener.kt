/*
 * Reacts to a checked button by finding the consumption profile whose id equals the button's tag
 * and whose name equals its text in the fragment's settings data, then marks that id as selected
 * in the fragment's view model. It looks the same id up again in the view model's settings live
 * data, copies name, id and resident count into the daily profile state, republishes it, and
 * pushes it into the consumption states.
 */
package app.customer.creation

import android.widget.CompoundButton
import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment
import de.telnevio.domain.customer.entity.DailyProfileState

class ConsumptionProfileCheckListener(
    private val fragment: CustomerCreationConsumptionFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Unchecking is ignored.
        if (isChecked) {
            val profile = fragment.settingsData.consumptionProfiles
                .firstOrNull { it.consumptionProfileId == buttonView.tag }
            if (profile != null && profile.name == buttonView.text) {
                val viewModel = fragment.consumptionViewModel
                val id = profile.consumptionProfileId
                viewModel.selectedProfileId = id
                // If the live data holds no profiles or lacks this id, the daily profile state
                // stays untouched, but checkForm below still runs.
                val data = viewModel.settingsLiveData.getValue()
                val profiles = data?.consumptionProfiles
                if (profiles != null) {
                    val match = profiles.firstOrNull { it.consumptionProfileId == id }
                    if (match != null) {
                        val liveData = viewModel.dailyProfileLiveData
                        // With no state published yet, a fresh DailyProfileState is filled in.
                        val state = liveData.getValue() ?: DailyProfileState()
                        state.dailyProfileHint = match.name
                        state.dailyProfileId = match.consumptionProfileId
                        state.profileResidentsCount = match.consumptionByResidents.size
                        liveData.setValue(state)
                        val states = viewModel.consumptionStates
                        // The shared consumption states are changed in place and then handed back
                        // through updateConsumptionStates.
                        states.dailyProfileState = state
                        viewModel.updateConsumptionStates(viewModel.consumptionStates)
                    }
                }
                viewModel.checkForm()
            }
        }
    }
}
