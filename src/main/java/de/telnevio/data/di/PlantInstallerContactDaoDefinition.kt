/*
 * Koin definition that returns the plant installer contact DAO from the InstallerAppDatabase found
 * in the scope.
 */
package de.telnevio.data.di

import de.telnevio.data.database.InstallerAppDatabase
import de.telnevio.data.plant_registration.source.local.dao.PlantInstallerContactDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlantInstallerContactDaoDefinition :
    Function2<Scope, DefinitionParameters, PlantInstallerContactDao> {
    /**
     * The database must be resolvable before this runs, and the definition parameters play no part
     * in the result.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlantInstallerContactDao =
        scope.get<InstallerAppDatabase>().plantInstallerContactDAO()
}
