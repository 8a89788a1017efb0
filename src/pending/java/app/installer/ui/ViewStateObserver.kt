/*
 * One callback class that serves two cases picked by variant: 0 reacts to focus changes by hiding
 * the input hint, and any other value publishes a data status and gates the submit controls on it.
 */
package app.installer.ui

import app.customer.creation.RoofDetailFragment
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel
import de.telnevio.installer.features.customer.viewstates.DataStatus
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsClickHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsViewModel
import extensions.isFocused
import focus.FocusStatus
import kotlinx.coroutines.flow.update

class ViewStateObserver(
    private val target: Any,
    private val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val focused = isFocused(value as FocusStatus)
                val viewModel = ((target as ActivePowerMethodSettingsClickHandler).owner.viewModel as Lazy<*>).value
                    as ActivePowerMethodSettingsViewModel
                // The hint stays visible only if it was already visible and the field is
                // unfocused, so true with focus gives false, and once it is false this path never
                // turns it back on.
                viewModel.inputState.hintVisible.update { it && !focused }
            }
            else -> {
                val status = value as DataStatus
                val fragment = target as RoofDetailFragment
                val sharedViewModel = (fragment.sharedViewModel as Lazy<*>).value as CustomerCreationSharedViewModel
                sharedViewModel.dataStatus.value = status
                // Button enabling and area clickability both hold only for FILLED, so every other
                // status turns them off, and a null binding skips both.
                fragment.binding?.submitButton?.isEnabled = status == DataStatus.FILLED
                fragment.binding?.submitArea?.isClickable = status == DataStatus.FILLED
            }
        }
    }
}
