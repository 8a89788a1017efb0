/*
 * Resolves InstallerAppDatabase through Koin and hands out its plant location contact DAO.
 */
package de.telnevio.data.di

import de.telnevio.data.database.InstallerAppDatabase
import de.telnevio.data.plant_registration.source.local.dao.PlantLocationContactDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlantLocationContactDaoDefinition : Function2<Scope, DefinitionParameters, PlantLocationContactDao> {
	/**
	 * Parameters are ignored, so every caller gets the DAO from whichever database instance the
	 * scope returns.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): PlantLocationContactDao {
		return scope.get<InstallerAppDatabase>().plantLocationContactDAO()
	}
}
