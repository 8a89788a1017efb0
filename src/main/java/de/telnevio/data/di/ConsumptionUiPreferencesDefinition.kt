package de.telnevio.data.di

import android.content.SharedPreferences
import de.telnevio.data.customer.source.local.pref.ConsumptionUiPreferences
import de.telnevio.data.preference.ConsumptionDataServicePreference
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Provides a definition for obtaining an instance of [ConsumptionUiPreferences].
 *
 * This function defines how to create a [ConsumptionDataServicePreference] instance, which is responsible for managing
 * consumption-related UI preferences by utilizing a [SharedPreferences] instance for persisting and retrieving data.
 */
internal object ConsumptionUiPreferencesDefinition : (Scope, DefinitionParameters) -> ConsumptionUiPreferences {
    /**
     * The declared return type is the ConsumptionUiPreferences interface, so injection sites ask
     * for that type; the SharedPreferences is resolved by type and must be registered in the
     * container.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ConsumptionDataServicePreference(
        sharedPreferences = scope.get()
    )
}
