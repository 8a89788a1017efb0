/*
 * Supplies Koin with a ConsumptionSharedPrefsDataSource built from one dependency resolved in the
 * calling scope.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.source.local.pref.ConsumptionSharedPrefsDataSource
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition of consumption shared preferences creation
 *
 */
internal object ConsumptionSharedPrefsDataSourceDefinition : (Scope, DefinitionParameters) -> ConsumptionSharedPrefsDataSource {
    /**
     * The argument's type is inferred from the constructor, so that type must be registered in
     * Koin; any passed parameters are ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        ConsumptionSharedPrefsDataSource(scope.get())
}
