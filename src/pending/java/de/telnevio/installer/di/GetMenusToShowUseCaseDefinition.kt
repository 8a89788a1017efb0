/*
 * Creates a GetMenusToShowUseCase for Koin, whose repository argument is the ResourcesRepository
 * resolved from the calling scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.GetMenusToShowUseCase
import de.telnevio.domain.resources.repository.ResourcesRepository
import org.koin.core.definition.Definition

internal val GetMenusToShowUseCaseDefinition: Definition<GetMenusToShowUseCase> = {
  GetMenusToShowUseCase(repository = get<ResourcesRepository>())
}
