/*
 * Builds a GetVerificationUseCase for Koin, where get() finds verificationRepository by the type
 * inferred from that constructor parameter.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.GetVerificationUseCase
import org.koin.core.definition.Definition

internal val GetVerificationUseCaseDefinition: Definition<GetVerificationUseCase> = {
  GetVerificationUseCase(verificationRepository = get())
}
