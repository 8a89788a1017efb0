/*
 * Supplies a LocalSession to Koin by returning SMA.localSession; the scope and definition
 * parameters are not used.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.connectivity.LocalSession
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalSessionFactory : (Scope, DefinitionParameters) -> LocalSession {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocalSession =
        SMA.localSession
}
