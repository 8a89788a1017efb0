/*
 * Koin definition that returns the offline document DAO of the scoped InstallerAppDatabase.
 */
package de.telnevio.data.di

import de.telnevio.data.database.InstallerAppDatabase
import de.telnevio.data.service.source.local.dao.OfflineDocumentDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object OfflineDocumentDaoDefinition :
	Function2<Scope, DefinitionParameters, OfflineDocumentDao> {

	/**
	 * Depends on InstallerAppDatabase being resolvable first, and the parameters play no part in
	 * the result.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): OfflineDocumentDao =
		scope.get<InstallerAppDatabase>().offlineDocumentDao()
}
