/*
 * Koin definition that returns the plant product devices DAO of the scoped InstallerAppDatabase.
 */
package de.telnevio.data.di

import de.telnevio.data.database.InstallerAppDatabase
import de.telnevio.data.plant_registration.source.local.dao.PlantProductDevicesDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlantProductDevicesDaoDefinition :
	Function2<Scope, DefinitionParameters, PlantProductDevicesDao> {
	/**
	 * Depends on the InstallerAppDatabase definition being resolvable, and the parameters are
	 * ignored.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): PlantProductDevicesDao {
		return scope.get<InstallerAppDatabase>().plantProductDevicesDAO()
	}
}
