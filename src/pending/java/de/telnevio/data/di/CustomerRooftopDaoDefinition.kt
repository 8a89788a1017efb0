/*
 * Supplies the customer rooftop DAO from the InstallerAppDatabase found in the Koin scope.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.source.local.dao.CustomerRooftopDAO
import de.telnevio.data.database.InstallerAppDatabase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerRooftopDaoDefinition : Function2<Scope, DefinitionParameters, CustomerRooftopDAO> {
	/**
	 * Parameters are ignored, and scope.get throws if the database definition is not registered.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerRooftopDAO =
		scope.get<InstallerAppDatabase>().customerRooftopDAO()
}
