/*
 * Turns UI plant parameters into a SuspendFlow for submission. On every call it asks the view
 * model for a block built from those parameters and the plant registration use case, then wraps
 * that block in a new SuspendFlow. No flow is cached or reused between calls.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

import de.telnevio.domain.device_installation_universe.interactor.portal.registration.PlantRegistrationUseCase
import activepower.UiPlantRalsaZaParams
import submission.SuspendFlow

internal class EldeTorActivePowerSubmittableFactory(
    private val viewModel: EldeTorActivePowerViewModel,
    private val interactor: PlantRegistrationUseCase
) : (UiPlantRalsaZaParams) -> SuspendFlow<*> {

    override fun invoke(uiGMSParams: UiPlantRalsaZaParams): SuspendFlow<*> =
        SuspendFlow(block = viewModel.createPlantSubmittableBlock(uiGMSParams, interactor))
}
