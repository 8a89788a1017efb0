/*
 * Creates a GetResourcesUseCase for Koin, with its repository resolved from the scope by inferred
 * type.
 */
package de.telnevio.installer.di

import de.telnevio.domain.resources.interactor.GetResourcesUseCase
import org.koin.core.definition.Definition

internal val GetResourcesUseCaseDefinition: Definition<GetResourcesUseCase> =
  { GetResourcesUseCase(repository = get()) }
