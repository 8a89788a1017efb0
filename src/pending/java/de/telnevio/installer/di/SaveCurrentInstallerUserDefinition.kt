/*
 * Builds SaveCurrentInstallerUser for Koin. Its repo argument is resolved from the scope by the
 * parameter's declared type, so a definition of that type is required.
 */
package de.telnevio.installer.di

import de.telnevio.domain.current_user.interactors.SaveCurrentInstallerUser

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveCurrentInstallerUserDefinition :
    Function2<Scope, DefinitionParameters, SaveCurrentInstallerUser> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveCurrentInstallerUser =
        SaveCurrentInstallerUser(
            repo = scope.get()
        )
}
