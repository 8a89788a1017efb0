/*
 * Koin definition that resolves InstallerAppDatabase from the scope and returns its current user
 * DAO.
 */
package de.telnevio.data.di

import de.telnevio.data.database.InstallerAppDatabase
import de.telnevio.data.user.login.source.local.database.dao.CurrentInstallerUserDAO
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CurrentInstallerUserDaoDefinition :
    Function2<Scope, DefinitionParameters, CurrentInstallerUserDAO> {
    /**
     * Parameters are ignored, and scope.get throws if no InstallerAppDatabase definition is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrentInstallerUserDAO {
        return scope.get<InstallerAppDatabase>().currentUserDAO()
    }
}
