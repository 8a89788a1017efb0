/*
 * Supplies Koin with a GetProductsBundleUseCase, resolving bundlesRepository from the scope by
 * that parameter's declared type.
 */
package de.telnevio.installer.di

import de.telnevio.domain.products.interactors.GetProductsBundleUseCase
import org.koin.core.definition.Definition

internal val GetProductsBundleUseCaseDefinition: Definition<GetProductsBundleUseCase> = {
  GetProductsBundleUseCase(
      bundlesRepository = get()
  )
}
