/*
 * Builds an EnergyAppHintPreferences for Koin from a single scope-resolved dependency.
 */
package de.telnevio.data.di

import de.telnevio.data.preference.EnergyAppHintPreferences
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition of the EnergyAppHintPreferences
 */
internal object EnergyAppHintPreferencesDefinition :
    (Scope, DefinitionParameters) -> EnergyAppHintPreferences {

    /**
     * Koin resolves the constructor argument by its declared type and fails if nothing is
     * registered for it; params go unused.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): EnergyAppHintPreferences = EnergyAppHintPreferences(scope.get())
}
