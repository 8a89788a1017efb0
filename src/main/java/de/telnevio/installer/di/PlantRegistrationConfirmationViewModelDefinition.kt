/*
 * Gives Koin a PlantRegistrationConfirmationViewModel that has no dependencies, so both the scope
 * and the definition parameters are ignored.
 */
package de.telnevio.installer.di

import de.telnevio.installer.features.plant_registration.confirmation.viewmodel.PlantRegistrationConfirmationViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val PlantRegistrationConfirmationViewModelDefinition: (Scope, DefinitionParameters) -> PlantRegistrationConfirmationViewModel = { _, _ ->
    PlantRegistrationConfirmationViewModel()
}
