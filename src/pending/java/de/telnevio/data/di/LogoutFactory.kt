/*
 * Supplies a Logout to Koin by returning SMA.logout, ignoring the scope and the definition
 * parameters.
 */
package de.telnevio.data.di

import de.telnevio.sdk.Logout
import de.telnevio.sdk.SMA
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object LogoutFactory : (Scope, DefinitionParameters) -> Logout {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Logout =
        SMA.logout
}
