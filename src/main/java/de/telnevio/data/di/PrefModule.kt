/*
 * Adds the preference-related definitions to a given Koin module, choosing per type whether Koin
 * keeps one instance or creates a new one per request.
 */
package de.telnevio.data.di

import org.koin.core.module.Module

/**
 * The [Module] definition of module access/create process
 *
 */
internal object PrefModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Registered with single, so Koin creates this once and shares the same instance with
        // every consumer.
        module.single(definition = InstallerPreferencesDefinition)
        module.single(definition = UserCredentialDefinition)
        // factory creates a fresh instance on every injection; these three therefore share no
        // in-memory state between consumers.
        module.factory(definition = ConsumptionUiPreferencesDefinition)
        module.factory(definition = ConsumptionSharedPrefsDataSourceDefinition)
        module.factory(definition = EnergyAppHintPreferencesDefinition)
    }
}
