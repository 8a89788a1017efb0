/*
 * Koin definition that reads the plant operator contact DAO off the InstallerAppDatabase in the
 * scope.
 */
package de.telnevio.data.di

import de.telnevio.data.database.InstallerAppDatabase
import de.telnevio.data.plant_registration.source.local.dao.PlantOperatorContactDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlantOperatorContactDaoDefinition :
	Function2<Scope, DefinitionParameters, PlantOperatorContactDao> {

	/**
	 * Works only once InstallerAppDatabase is registered, because otherwise scope.get throws
	 * before any DAO is created.
	 */
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): PlantOperatorContactDao = scope.get<InstallerAppDatabase>().plantOperatorContactDAO()
}
