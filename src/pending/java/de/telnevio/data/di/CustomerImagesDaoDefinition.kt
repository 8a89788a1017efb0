/*
 * Koin definition that returns the customer images DAO from the scoped InstallerAppDatabase.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.source.local.dao.CustomerImagesDAO
import de.telnevio.data.database.InstallerAppDatabase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerImagesDaoDefinition : Function2<Scope, DefinitionParameters, CustomerImagesDAO> {
	/**
	 * Needs InstallerAppDatabase to be resolvable in the scope, and the parameters take no part.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerImagesDAO =
		scope.get<InstallerAppDatabase>().customerImagesDAO()
}
