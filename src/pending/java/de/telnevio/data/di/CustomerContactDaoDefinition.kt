/*
 * Supplies the customer contact DAO from the InstallerAppDatabase resolved in the Koin scope.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.source.local.dao.CustomerContactDAO
import de.telnevio.data.database.InstallerAppDatabase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerContactDaoDefinition : Function2<Scope, DefinitionParameters, CustomerContactDAO> {
	/**
	 * Parameters are ignored, and resolution throws if no database definition is registered.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerContactDAO =
		scope.get<InstallerAppDatabase>().customerContactDAO()
}
