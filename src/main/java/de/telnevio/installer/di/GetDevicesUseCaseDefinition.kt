/*
 * Creates a GetDevicesUseCase for Koin, where the untyped get() takes its type from the repository
 * parameter.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plants.interactors.GetDevicesUseCase
import org.koin.core.definition.Definition

internal val GetDevicesUseCaseDefinition: Definition<GetDevicesUseCase> = {
    GetDevicesUseCase(
        repository = get()
    )
}
