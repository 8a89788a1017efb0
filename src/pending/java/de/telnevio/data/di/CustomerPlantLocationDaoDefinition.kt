/*
 * Resolves InstallerAppDatabase through Koin and returns its customer plant location DAO.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.source.local.dao.CustomerPlantLocationDAO
import de.telnevio.data.database.InstallerAppDatabase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerPlantLocationDaoDefinition : Function2<Scope, DefinitionParameters, CustomerPlantLocationDAO> {
	/**
	 * Unlike the other accessors here, this one is spelled customerPlantLocationDao, ending in Dao
	 * rather than DAO; parameters are unused.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerPlantLocationDAO =
		scope.get<InstallerAppDatabase>().customerPlantLocationDao()
}
