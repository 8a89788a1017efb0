/*
 * Applies the result of setting a power class for one component. A Success, or an Error whose
 * reason is a RetryableError, records a PowerClass with the given name under componentId in the
 * view model's powerClasses state. The retryable case also emits a SelectPowerClass sheet for the
 * same name and component. Empty, Loading and other error reasons change nothing.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import errors.RetryableError
import kotlinx.coroutines.flow.update
import powerselect.PowerClass

internal class NorleToClassViewModelHandleSetPowerClassResult(
    private val viewModel: NorleToClassViewModel,
    private val componentId: ComponentId,
    private val name: String
) {

    operator fun invoke(state: Resource<*>) {

        when (state) {
            is Resource.Empty -> Unit
            is Resource.Loading -> Unit
            is Resource.Error<*> -> {
                when (state.reason) {
                    is RetryableError -> {
                        addPowerClass()
                        viewModel.sheetContent.emit(SheetState.Sheet.SelectPowerClass(name, componentId))
                    }
                }
            }

            is Resource.Success<*> -> {
                addPowerClass()
            }
        }
    }

    private fun addPowerClass() {
        viewModel.powerClasses
            .update {
                // plus replaces any existing entry for the same componentId, so repeated results
                // leave one entry per component.
                it.plus(
                    componentId to PowerClass(
                        name = name
                    )
                )
            }
    }
}
