/*
 * Exposes the SDK's history repository through Koin so consumers can inject the HistoryRepository
 * interface.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.HistoryRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The [HistoryRepository] creation definition.
 */
internal object HistoryRepositoryDefinition :
    (Scope, DefinitionParameters) -> HistoryRepository {
    /**
     * Reads SMA.historyRepository on every resolution; neither the scope nor the parameters affect
     * the result.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): HistoryRepository =
        SMA.historyRepository
}
