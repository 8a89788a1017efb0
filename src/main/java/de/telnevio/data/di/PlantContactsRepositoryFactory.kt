/*
 * Builds a new PlantContactsRepositoryImp for Koin, and its only dependency comes from the
 * requesting scope.
 */
package de.telnevio.data.di

import de.telnevio.data.plant_registration.repository.PlantContactsRepositoryImp
import de.telnevio.domain.plant_registration.repository.PlantContactsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlantContactsRepositoryFactory : (Scope, DefinitionParameters) -> PlantContactsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlantContactsRepository =
        PlantContactsRepositoryImp(
            localDataSource = scope.get()
        )
}
