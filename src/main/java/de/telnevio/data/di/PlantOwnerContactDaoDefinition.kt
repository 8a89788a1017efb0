/*
 * Supplies the plant owner contact DAO by resolving InstallerAppDatabase from the Koin scope.
 */
package de.telnevio.data.di

import de.telnevio.data.database.InstallerAppDatabase
import de.telnevio.data.plant_registration.source.local.dao.PlantOwnerContactDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlantOwnerContactDaoDefinition : Function2<Scope, DefinitionParameters, PlantOwnerContactDao> {
	/**
	 * Parameters are unused, and the DAO comes straight from the database accessor.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): PlantOwnerContactDao =
		scope.get<InstallerAppDatabase>().plantOwnerContactDAO()
}
