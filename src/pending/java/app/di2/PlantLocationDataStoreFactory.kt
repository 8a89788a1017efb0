/*
 * Builds a PlantLocationDataStore for Koin around the PlantCommandApi resolved from the calling
 * scope, creating a new store on each invocation.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import plantapi.PlantCommandApi
import app.user.usecase.PlantLocationDataStore
import kotlin.Function2

class PlantLocationDataStoreFactory : Function2<Scope, ParametersHolder, PlantLocationDataStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlantLocationDataStore = PlantLocationDataStore(scope.get<PlantCommandApi>())
}
