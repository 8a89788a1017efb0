/*
 * Supplies a Koin definition that resolves InstallerAppDatabase from the calling scope and returns
 * its consumption data DAO.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.source.local.dao.ConsumptionDataDAO
import de.telnevio.data.database.InstallerAppDatabase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Hands out ConsumptionDataDAO through the database accessor customerConsumptionDao.
 */
internal object ConsumptionDataDaoDefinition : Function2<Scope, DefinitionParameters, ConsumptionDataDAO> {
	/**
	 * Parameters are ignored; an InstallerAppDatabase must already be bound in the scope, or
	 * scope.get fails.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): ConsumptionDataDAO =
		scope.get<InstallerAppDatabase>().customerConsumptionDao()
}
